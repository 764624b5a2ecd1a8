/*
 * Relays app.ads4 AdEventListener callbacks to the listener of the SdkRewardedVideoAd given at
 * construction. Click, close, reward and show events are forwarded only when a listener is set.
 */
package ads;

import app.ads4.AdEventListener;

class RewardedVideoListenerAdapter implements AdEventListener
{
    final SdkRewardedVideoAd ad;

    RewardedVideoListenerAdapter(SdkRewardedVideoAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAdClicked(String adId) {
        if (ad.getListener() != null)
        {
            ad.getListener().onClicked(ad);
        }
    }

    @Override
    public void onAdClosed(String adId) {
        if (ad.getListener() != null)
        {
            ad.getListener().onClosed(ad);
        }
    }

    @Override
    public void onAdRewarded(String adId) {
        if (ad.getListener() != null)
        {
            ad.getListener().onRewarded(ad);
        }
    }

    @Override
    public void onAdShow(String adId) {
        // Counted before and regardless of the listener.
        ad.recordImpression();
        if (ad.getListener() != null)
        {
            ad.getListener().onShown(ad);
        }
    }

    /**
     * Load results are not forwarded; readiness is polled through isLoaded.
     */
    @Override
    public void onAdLoaded(String adId) {
        // no-op
    }

    @Override
    public void onAdLoadFailed(String adId) {
        // no-op
    }
}
