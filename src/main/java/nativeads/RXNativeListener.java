package nativeads;

import annotations.NonNull2;

import android.view.View;

import core.AdInfo;

import com.rad.AdError2;

public interface RXNativeListener {

    void onAdLoaded(@NonNull2 AdInfo adInfo, @NonNull2 AdError2 error);

    void onAdClicked(@NonNull2 AdInfo adInfo);

    void onAdImpression(@NonNull2 AdInfo adInfo);

    void onAdClosed(@NonNull2 AdInfo adInfo);

    void onViewReady(@NonNull2 View adView);
}
