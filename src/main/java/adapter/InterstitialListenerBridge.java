/*
 * Forwards the show-time events of a loaded interstitial (display, display failure, click and
 * hide) to the MAX interstitial listener. NetworkAdapter.bindInterstitialListener attaches one to
 * each InterstitialAd after its load succeeds, so only events raised after that point reach MAX.
 * Each callback checks its arguments with Intrinsics and makes no MAX call when the listener is
 * null.
 */
package adapter;

import androidx.annotation.NonNull;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;

import com.rad.AdError;

import kotlin.jvm.internal.Intrinsics;

import core.AdInfo;
import interstitial.InterstitialAdListener;

public final class InterstitialListenerBridge implements InterstitialAdListener {
    /**
     * The same MAX listener instance that was given to the InterstitialLoadBridge for this load;
     * it may be null.
     */
    final MaxInterstitialAdapterListener listener;

    InterstitialListenerBridge(MaxInterstitialAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDisplayFailed(@NonNull AdInfo adInfo, @NonNull AdError error) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(error, "error");
        MaxInterstitialAdapterListener maxInterstitialAdapterListener = listener;
        if (maxInterstitialAdapterListener != null) {
            // The network error becomes a MaxAdapterError with code 0 and the network's message.
            maxInterstitialAdapterListener.onInterstitialAdDisplayFailed(
                    new MaxAdapterError(0, error.getMsg()));
        }
    }

    @Override
    public void onClicked(@NonNull AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        MaxInterstitialAdapterListener maxInterstitialAdapterListener = listener;
        if (maxInterstitialAdapterListener != null) {
            maxInterstitialAdapterListener.onInterstitialAdClicked();
        }
    }

    @Override
    public void onHidden(@NonNull AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        MaxInterstitialAdapterListener maxInterstitialAdapterListener = listener;
        if (maxInterstitialAdapterListener != null) {
            // Passes a hide on as onInterstitialAdHidden; the AdInfo is checked but its contents
            // are not used.
            maxInterstitialAdapterListener.onInterstitialAdHidden();
        }
    }

    @Override
    public void onDisplayed(@NonNull AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        MaxInterstitialAdapterListener maxInterstitialAdapterListener = listener;
        if (maxInterstitialAdapterListener != null) {
            maxInterstitialAdapterListener.onInterstitialAdDisplayed();
        }
    }
}
