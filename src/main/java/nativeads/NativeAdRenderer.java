package nativeads;

import annotations.NonNull2;

public interface NativeAdRenderer {

    void render();

    void setRXNativeListener(@NonNull2 RXNativeListener listener);
}
