package ads;

import app.ads4.AdEventListener;

class RewardedVideoListenerAdapter implements AdEventListener
{
    final SdkRewardedVideoAd ad2;

    RewardedVideoListenerAdapter(SdkRewardedVideoAd ad) {
        ad2 = ad;
    }

    @Override
    public void onAdClicked(String adId) {
        if (ad2.getListener() != null)
        {
            ad2.getListener().onClicked(ad2);
        }
    }

    @Override
    public void onAdClosed(String adId) {
        if (ad2.getListener() != null)
        {
            ad2.getListener().onClosed(ad2);
        }
    }

    @Override
    public void onAdRewarded(String adId) {
        if (ad2.getListener() != null)
        {
            ad2.getListener().onRewarded(ad2);
        }
    }

    @Override
    public void onAdShow(String adId) {
        ad2.recordImpression();
        if (ad2.getListener() != null)
        {
            ad2.getListener().onShown(ad2);
        }
    }

    @Override
    public void onAdLoaded(String adId) {
        // no-op
    }

    @Override
    public void onAdLoadFailed(String adId) {
        // no-op
    }
}
