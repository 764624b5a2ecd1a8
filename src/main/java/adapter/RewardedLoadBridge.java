/*
 * Handles the result of the AdLoader.loadRewarded request started by
 * NetworkAdapter.loadRewardedAd. On success it stores the ad in the adapter, where showRewardedAd
 * and onDestroy find it. It then tells MAX the ad has loaded and attaches a RewardedListenerBridge
 * for the show-time and reward events. On failure it reports a code 0 error carrying the network's
 * message.
 */
package adapter;

import androidx.annotation.NonNull;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;

import com.rad.AdError;

import kotlin.jvm.internal.Intrinsics;

import core.AdInfo;
import core.AdLoader;
import rewarded.RewardedAd;

public final class RewardedLoadBridge implements AdLoader.RewardedLoadListener {
    /**
     * The adapter whose rewardedAd field is filled on success.
     */
    final NetworkAdapter this$0;
    final MaxRewardedAdapterListener listener;

    RewardedLoadBridge(NetworkAdapter networkAdapter, MaxRewardedAdapterListener listener) {
        this.this$0 = networkAdapter;
        this.listener = listener;
    }

    @Override
    public void onLoaded(@NonNull AdInfo adInfo, @NonNull RewardedAd rewardVideoAd) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(rewardVideoAd, "rewardVideoAd");
        // Storing the ad before MAX hears of the load means that a show call made from inside
        // onRewardedAdLoaded already finds it.
        NetworkAdapter.setRewardedAd(
                this.this$0, rewardVideoAd);
        MaxRewardedAdapterListener maxRewardedAdapterListener = listener;
        if (maxRewardedAdapterListener != null) {
            maxRewardedAdapterListener.onRewardedAdLoaded();
        }
        // The event listener is bound only after onRewardedAdLoaded returns, so it is in place for
        // the later show.
        NetworkAdapter.onRewardedLoaded(
                this.this$0, rewardVideoAd, listener);
    }

    @Override
    public void onLoadFailed(@NonNull AdInfo adInfo, @NonNull AdError error) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(error, "error");
        MaxRewardedAdapterListener maxRewardedAdapterListener = listener;
        if (maxRewardedAdapterListener != null) {
            // Nothing is reported when the listener is null.
            maxRewardedAdapterListener.onRewardedAdLoadFailed(new MaxAdapterError(0, error.getMsg()));
        }
    }
}
