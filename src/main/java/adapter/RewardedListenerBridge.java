/*
 * Forwards the show-time events of a loaded rewarded ad to the MAX rewarded listener, including
 * the grant of the reward. NetworkAdapter.bindRewardedListener attaches one after each successful
 * rewarded load. Each callback checks its arguments with Intrinsics, throwing on null, and makes
 * no MAX call when the listener is null.
 */
package adapter;

import androidx.annotation.NonNull;
import com.applovin.impl.mediation.MaxRewardImpl;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;

import com.rad.AdError;

import kotlin.jvm.internal.Intrinsics;

import core.AdInfo;
import rewarded.RewardedAdListener;

public final class RewardedListenerBridge implements RewardedAdListener {
    /**
     * The same MAX listener instance that was given to the RewardedLoadBridge for this load; it
     * may be null.
     */
    final MaxRewardedAdapterListener listener;

    RewardedListenerBridge(MaxRewardedAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDisplayFailed(@NonNull AdInfo adInfo, @NonNull AdError error) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(error, "error");
        MaxRewardedAdapterListener maxRewardedAdapterListener = listener;
        if (maxRewardedAdapterListener != null) {
            // The network error becomes a MaxAdapterError with code 0 and the network's message.
            maxRewardedAdapterListener.onRewardedAdDisplayFailed(
                    new MaxAdapterError(0, error.getMsg()));
        }
    }

    @Override
    public void onClicked(@NonNull AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        MaxRewardedAdapterListener maxRewardedAdapterListener = listener;
        if (maxRewardedAdapterListener != null) {
            maxRewardedAdapterListener.onRewardedAdClicked();
        }
    }

    @Override
    public void onHidden(@NonNull AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        MaxRewardedAdapterListener maxRewardedAdapterListener = listener;
        if (maxRewardedAdapterListener != null) {
            // Passes a hide on as onRewardedAdHidden; the AdInfo is checked but otherwise not
            // read.
            maxRewardedAdapterListener.onRewardedAdHidden();
        }
    }

    @Override
    public void onDisplayed(@NonNull AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        MaxRewardedAdapterListener maxRewardedAdapterListener = listener;
        if (maxRewardedAdapterListener != null) {
            // Passes a display on as onRewardedAdDisplayed.
            maxRewardedAdapterListener.onRewardedAdDisplayed();
        }
    }

    @Override
    public void onRewarded(@NonNull AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        MaxRewardedAdapterListener maxRewardedAdapterListener = listener;
        if (maxRewardedAdapterListener != null) {
            // The network's reward callback carries only an AdInfo, so MAX receives the reward
            // built by MaxRewardImpl.createDefault() rather than an amount taken from the network.
            maxRewardedAdapterListener.onUserRewarded(MaxRewardImpl.createDefault());
        }
    }
}
