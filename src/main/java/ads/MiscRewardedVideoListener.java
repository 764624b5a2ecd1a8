/*
 * Receives MediationMiscSdk rewarded-video callbacks and forwards each one to the listener of the
 * wrapped MiscRewardedVideoAd. Each callback first copies the reporting ad's network onto the
 * wrapped ad, so the app listener sees that network.
 */
package ads;

import ads.mediation.RewardListener;
import ads.mediation.RewardedAd;

class MiscRewardedVideoListener implements RewardListener
{
    final MiscRewardedVideoAd ad;

    MiscRewardedVideoListener(MiscRewardedVideoAd ad) {
        this.ad = ad;
    }

    @Override
    public void onClosed(RewardedAd misc) {
        ad.setNetwork(misc.getNetwork());
        if (ad.getListener() != null)
        {
            ad.getListener().onClosed(ad);
        }
    }

    @Override
    public void onRewarded(RewardedAd misc) {
        ad.setNetwork(misc.getNetwork());
        if (ad.getListener() != null)
        {
            ad.getListener().onRewarded(ad);
        }
    }

    @Override
    public void onClicked(RewardedAd misc) {
        ad.setNetwork(misc.getNetwork());
        if (ad.getListener() != null)
        {
            ad.getListener().onClicked(ad);
        }
    }

    @Override
    public void onShown(RewardedAd misc) {
        ad.setNetwork(misc.getNetwork());
        // Recording happens before the null check, so impressions are counted even with no
        // listener attached.
        ad.recordImpression();
        if (ad.getListener() != null)
        {
            ad.getListener().onShown(ad);
        }
    }
}
