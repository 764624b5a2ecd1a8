/*
 * Receives the result of the AdLoader.loadBanner request started by NetworkAdapter.loadAdViewAd.
 * On success it hands the BannerAd back to the adapter, which attaches a BannerListenerBridge and
 * renders the banner on the main thread. On failure it reports the error straight to MAX.
 */
package adapter;

import androidx.annotation.NonNull;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;

import com.rad.AdError;

import kotlin.jvm.internal.Intrinsics;

import core.AdInfo;
import core.AdLoader;
import banner.BannerAd;

public final class BannerLoadBridge implements AdLoader.BannerLoadListener {
    /**
     * The adapter that started the load, needed to reach its private showBanner through the static
     * onBannerLoaded.
     */
    final NetworkAdapter this$0;
    final MaxAdViewAdapterListener listener;

    BannerLoadBridge(NetworkAdapter networkAdapter, MaxAdViewAdapterListener listener) {
        this.this$0 = networkAdapter;
        this.listener = listener;
    }

    @Override
    public void onLoaded(@NonNull AdInfo adInfo, @NonNull BannerAd bannerAd) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(bannerAd, "bannerAd");
        // MAX is not told about the load here; onAdViewAdLoaded comes later from
        // BannerListenerBridge.onLoaded, once rendering has produced a view.
        NetworkAdapter.onBannerLoaded(
                this.this$0, bannerAd, listener);
    }

    @Override
    public void onLoadFailed(@NonNull AdInfo adInfo, @NonNull AdError error) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(error, "error");
        MaxAdViewAdapterListener maxAdViewAdapterListener = listener;
        if (maxAdViewAdapterListener != null) {
            // The error uses code 0 and the network's message; nothing is reported when the
            // listener is null.
            maxAdViewAdapterListener.onAdViewAdLoadFailed(
                    new MaxAdapterError(0, error.getMsg()));
        }
    }
}
