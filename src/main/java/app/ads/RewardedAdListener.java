/*
 * Forwards each rewarded callback to whichever RewardListener AdManager returns at that moment,
 * skipping it when none is set.
 */
package app.ads;

import ads.mediation.RewardListener;
import ads.mediation.RewardedAd;

// Hands the rewarded entries' events on to the AdManager's callback; a show ends the pending loop reset
class RewardedAdListener implements RewardListener {
    final AdManager owner;

    RewardedAdListener(AdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onShown(RewardedAd ad) {
        // resetRewardedLoops runs on every show, before the null check, so the reset happens even
        // with no callback registered.
        owner.resetRewardedLoops();
        if (owner.getRewardedCallback() != null) {
            owner.getRewardedCallback().onShown(ad);
        }
    }

    @Override
    public void onRewarded(RewardedAd ad) {
        if (owner.getRewardedCallback() != null) {
            owner.getRewardedCallback().onRewarded(ad);
        }
    }

    @Override
    public void onClosed(RewardedAd ad) {
        if (owner.getRewardedCallback() != null) {
            owner.getRewardedCallback().onClosed(ad);
        }
    }

    @Override
    public void onClicked(RewardedAd ad) {
        if (owner.getRewardedCallback() != null) {
            owner.getRewardedCallback().onClicked(ad);
        }
    }
}
