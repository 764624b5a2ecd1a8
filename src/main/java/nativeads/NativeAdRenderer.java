/*
 * Renderer contract: render an ad and report events to one listener.
 */
package nativeads;

import androidx.annotation.NonNull;

public interface NativeAdRenderer {

    void render();

    void setRXNativeListener(@NonNull RXNativeListener listener);
}
