/*
 * Relays app.ads4 AdEventListener callbacks to the listener of the one SdkInterstitialAd given at
 * construction. Click, close and show events are passed on only when that listener is non-null.
 * Load, load-failure and reward events are ignored.
 */
package ads;

import app.ads4.AdEventListener;

class InterstitialListenerAdapter implements AdEventListener
{
    final SdkInterstitialAd ad;

    InterstitialListenerAdapter(SdkInterstitialAd ad) {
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
    public void onAdShow(String adId) {
        // The impression is recorded even when no listener is set, and before the listener sees
        // the show.
        ad.recordImpression();
        if (ad.getListener() != null)
        {
            ad.getListener().onShown(ad);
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

    @Override
    public void onAdRewarded(String adId) {
        // no-op
    }
}
