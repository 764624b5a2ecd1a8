/*
 * Translates rewarded-video callbacks for MediationManager. Shows and closes are tracked to
 * analytics with the ad's network and placement, and each event is passed to the rewarded
 * AdEventListener when one is set.
 */
package app.ads;

import ads.mediation.RewardListener;
import ads.mediation.RewardedAd;

import app.ads3.InterstitialManager;

import strings.StringDecoder;

class RewardedAdEvents implements RewardListener {
    final MediationManager owner;

    RewardedAdEvents(MediationManager owner) {
        this.owner = owner;
    }

    @Override
    public void onRewarded(RewardedAd ad) {
        if (owner.rewardedListener != null) {
            owner.rewardedListener.onAdRewarded(ad.getPlacement());
        }
        // After the listener is told, the reward also calls
        // InterstitialManager.updateLastShownTime.
        InterstitialManager.getInstance().updateLastShownTime();
    }

    @Override
    public void onShown(RewardedAd ad) {
        owner.trackAdEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad.getNetwork(), ad.getPlacement());
        
        if (owner.rewardedListener != null) {
            owner.rewardedListener.onAdShow(ad.getPlacement());
        }
    }

    @Override
    public void onClicked(RewardedAd ad) {
        if (owner.rewardedListener != null) {
            owner.rewardedListener.onAdClicked(ad.getPlacement());
        }
    }

    @Override
    public void onClosed(RewardedAd ad) {
        // The close is tracked before the listener runs, so the analytics event is logged whatever
        // the listener does.
        owner.trackAdEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad.getNetwork(), ad.getPlacement());
        
        if (owner.rewardedListener != null) {
            owner.rewardedListener.onAdClosed(ad.getPlacement());
        }
    }
}
