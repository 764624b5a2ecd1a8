package app.ads2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import strings.StringDecoder;

// 각 client Ad 인스턴스가 독립적으로 자신의 리스너 처리
class RewardedAdForwarder implements MaxRewardedAdListener {
    final RewardedAd owner;
    RewardedAdForwarder(RewardedAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Rewarded ad is ready to be shown.
        if (owner.listener != null) owner.listener.onAdLoaded(ad);
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Rewarded ad failed to load 
        if (owner.listener != null) owner.listener.onAdLoadFailed(adUnitId, error);
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {
        // Rewarded ad is visible 
        if (owner.listener != null) owner.listener.onAdDisplayed(ad);
        AdEventLogger.logEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad);
    }

    @Override
    public void onAdHidden(final MaxAd ad) {
        // Rewarded ad is hidden.
        if (owner.listener != null) owner.listener.onAdHidden(ad);
        AdEventLogger.logEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad);
    }

    @Override
    public void onAdClicked(final MaxAd ad) {
        // Rewarded ad is clicked. 
        if (owner.listener != null) owner.listener.onAdClicked(ad);
        AdEventLogger.logEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad);
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        // Rewarded ad failed to display.
        if (owner.listener != null) owner.listener.onAdDisplayFailed(ad, error);
    }

    @Override
    public void onRewardedVideoStarted(final MaxAd ad) {
        // Rewarded ad video started. 
        if (owner.listener != null) owner.listener.onRewardedVideoStarted(ad);
    }

    @Override
    public void onRewardedVideoCompleted(final MaxAd ad) {
        // Rewarded ad video completed. 
        if (owner.listener != null) owner.listener.onRewardedVideoCompleted(ad);
    }

    @Override
    public void onUserRewarded(final MaxAd ad, final MaxReward reward) {
        // Rewarded ad was displayed and user should receive the reward.
        if (owner.listener != null) owner.listener.onUserRewarded(ad, reward);
        AdEventLogger.logEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad);
    }
}
