/*
 * Forwards banner events from the network's BannerAdListener to the MAX ad view listener it was
 * built with. NetworkAdapter.showBanner attaches one to each loaded BannerAd before rendering it,
 * so render success or failure, display, click and hide all reach MAX through this class. Each
 * callback first checks its arguments with Kotlin's Intrinsics, which throws on null, and then
 * makes no MAX call when the listener is null.
 */
package adapter;

import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;

import com.rad.AdError;

import kotlin.jvm.internal.Intrinsics;

import core.AdInfo;
import banner.BannerAdListener;

public final class BannerListenerBridge implements BannerAdListener {
    /**
     * May be null, because NetworkAdapter.loadAdViewAd passes the MAX listener through without
     * checking it; every callback guards against that.
     */
    final MaxAdViewAdapterListener listener;

    BannerListenerBridge(MaxAdViewAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoadFailed(@NonNull AdInfo pAdInfo, @NonNull AdError pError) {
        // checkNotNullParameter throws a NullPointerException naming the parameter when a Java
        // caller ignores the @NonNull contract.
        Intrinsics.checkNotNullParameter(pAdInfo, "pAdInfo");
        Intrinsics.checkNotNullParameter(pError, "pError");
        MaxAdViewAdapterListener maxAdViewAdapterListener = listener;
        if (maxAdViewAdapterListener != null) {
            // Keeps the network's message but uses code 1, where BannerLoadBridge reports a failed
            // load with code 0, so the two failure points stay apart in MAX.
            maxAdViewAdapterListener.onAdViewAdLoadFailed(
                    new MaxAdapterError(1, pError.getMsg()));
        }
    }

    @Override
    public void onClicked(@NonNull AdInfo pAdInfo) {
        Intrinsics.checkNotNullParameter(pAdInfo, "pAdInfo");
        MaxAdViewAdapterListener maxAdViewAdapterListener = listener;
        if (maxAdViewAdapterListener != null) {
            maxAdViewAdapterListener.onAdViewAdClicked();
        }
    }

    @Override
    public void onHidden(@NonNull AdInfo pAdInfo) {
        Intrinsics.checkNotNullParameter(pAdInfo, "pAdInfo");
        MaxAdViewAdapterListener maxAdViewAdapterListener = listener;
        if (maxAdViewAdapterListener != null) {
            maxAdViewAdapterListener.onAdViewAdHidden();
        }
    }

    @Override
    public void onDisplayed(@NonNull AdInfo pAdInfo) {
        Intrinsics.checkNotNullParameter(pAdInfo, "pAdInfo");
        MaxAdViewAdapterListener maxAdViewAdapterListener = listener;
        if (maxAdViewAdapterListener != null) {
            maxAdViewAdapterListener.onAdViewAdDisplayed();
        }
    }

    @Override
    public void onLoaded(@NonNull View pView) {
        // This callback gets the rendered View instead of an AdInfo, so only the view is checked.
        Intrinsics.checkNotNullParameter(pView, "pView");
        // Let the banner fill the container MAX provides
        pView.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The layout params are set before the view goes to MAX, so it is already sized when MAX
        // attaches it to its container.
        MaxAdViewAdapterListener maxAdViewAdapterListener = listener;
        if (maxAdViewAdapterListener != null) {
            maxAdViewAdapterListener.onAdViewAdLoaded(pView);
        }
    }
}
