/*
 * Handles the result of the AdLoader.loadInterstitial request started by
 * NetworkAdapter.loadInterstitialAd. On success it stores the ad in the adapter, where
 * showInterstitialAd and onDestroy find it. It then tells MAX the ad has loaded and attaches an
 * InterstitialListenerBridge for the show-time events. On failure it reports a code 0 error
 * carrying the network's message.
 */
package adapter;

import androidx.annotation.NonNull;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;

import com.rad.AdError;

import kotlin.jvm.internal.Intrinsics;

import core.AdInfo;
import core.AdLoader;
import interstitial.InterstitialAd;

public final class InterstitialLoadBridge implements AdLoader.InterstitialLoadListener {
    /**
     * The adapter whose interstitialAd field is filled on success.
     */
    final NetworkAdapter this$0;
    final MaxInterstitialAdapterListener listener;

    InterstitialLoadBridge(NetworkAdapter networkAdapter, MaxInterstitialAdapterListener listener) {
        this.this$0 = networkAdapter;
        this.listener = listener;
    }

    @Override
    public void onLoaded(@NonNull AdInfo adInfo, @NonNull InterstitialAd interAd) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(interAd, "interAd");
        // Storing the ad before MAX hears of the load means that a show call made from inside
        // onInterstitialAdLoaded already finds it.
        NetworkAdapter.setInterstitialAd(
                this.this$0, interAd);
        MaxInterstitialAdapterListener maxInterstitialAdapterListener = listener;
        if (maxInterstitialAdapterListener != null) {
            maxInterstitialAdapterListener.onInterstitialAdLoaded();
        }
        // The event listener is bound only after onInterstitialAdLoaded returns, so it is in place
        // for the later show.
        NetworkAdapter.onInterstitialLoaded(
                this.this$0, interAd, listener);
    }

    @Override
    public void onLoadFailed(@NonNull AdInfo adInfo, @NonNull AdError error) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(error, "error");
        MaxInterstitialAdapterListener maxInterstitialAdapterListener = listener;
        if (maxInterstitialAdapterListener != null) {
            maxInterstitialAdapterListener.onInterstitialAdLoadFailed(
                    new MaxAdapterError(0, error.getMsg()));
        }
    }
}
