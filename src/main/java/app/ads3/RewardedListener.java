/*
 * Handles MAX rewarded-ad callbacks for RewardedVideoManager. Events go to its AdEventListener,
 * tagged with the static RewardedVideoManager.lastPlacement rather than anything from the ad. A
 * successful load or display resets the retry counter, a hide starts a fresh load, and load or
 * display failures schedule a retry.
 */
package app.ads3;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

class RewardedListener implements MaxRewardedAdListener {
    final RewardedVideoManager owner;

    RewardedListener(RewardedVideoManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        if (owner.listener != null) {
            owner.listener.onAdClicked(RewardedVideoManager.lastPlacement);
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A display failure only logs and schedules a retry; the listener is not told, so it
        // receives no show or close for that attempt.
        Log.e(decoder.StringDecoder.decode(new byte[]{}, ""),decoder.StringDecoder.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());

        owner.scheduleRetry();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        if (owner.listener != null) {
            owner.listener.onAdShow(RewardedVideoManager.lastPlacement);
        }
        owner.resetRetryAttempt();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // The next ad starts loading as soon as this one hides, and lastLoadTime records when that
        // load began. The listener is told of the close only after the reload has started.
        owner.resetRetryAttempt();
        if(owner.rewardedAd != null) {
            owner.lastLoadTime = System.currentTimeMillis();
            owner.rewardedAd.loadAd();
        }
        if (owner.listener != null) {
            owner.listener.onAdClosed(RewardedVideoManager.lastPlacement);
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.e(decoder.StringDecoder.decode(new byte[]{}, ""),decoder.StringDecoder.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
        if (owner.listener != null) {
            owner.listener.onAdLoadFailed(RewardedVideoManager.lastPlacement);
        }
        // lastLoadTime is set to the failure time before scheduleRetry queues the next attempt.
        owner.lastLoadTime = System.currentTimeMillis();
        owner.scheduleRetry();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (owner.listener != null) {
            owner.listener.onAdLoaded(RewardedVideoManager.lastPlacement);
        }
        owner.resetRetryAttempt();
    }

    /**
     * Video start and completion are ignored; the reward reaches the listener only through
     * onUserRewarded.
     */
    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        if (owner.listener != null) {
            owner.listener.onAdRewarded(RewardedVideoManager.lastPlacement);
        }
    }
}
