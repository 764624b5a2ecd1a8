/*
 * Callbacks for native ad events: a load result carrying an AdError, clicks, impressions, closing,
 * and the finished ad View.
 */
package nativeads;

import androidx.annotation.NonNull;

import android.view.View;

import core.AdInfo;

import com.rad.AdError;

public interface RXNativeListener {

    void onAdLoaded(@NonNull AdInfo adInfo, @NonNull AdError error);

    void onAdClicked(@NonNull AdInfo adInfo);

    void onAdImpression(@NonNull AdInfo adInfo);

    void onAdClosed(@NonNull AdInfo adInfo);

    void onViewReady(@NonNull View adView);
}
