/*
 * Receives MediationMiscSdk interstitial callbacks and forwards them to the listener of the
 * wrapped MiscInterstitialAd. Each callback first copies the network reported by the callback's ad
 * onto the wrapped ad, so the app listener reads that network rather than the constructor's
 * default.
 */
package ads;

import ads.mediation.InterstitialAd;
import ads.mediation.InterstitialListener;

class MiscInterstitialListener implements InterstitialListener
{
    final MiscInterstitialAd ad;

    MiscInterstitialListener(MiscInterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public void onClosed(InterstitialAd misc) {
        ad.setNetwork(misc.getNetwork());
        if (ad.getListener() != null)
        {
            ad.getListener().onClosed(ad);
        }
    }

    @Override
    public void onClicked(InterstitialAd misc) {
        ad.setNetwork(misc.getNetwork());
        if (ad.getListener() != null)
        {
            ad.getListener().onClicked(ad);
        }
    }

    @Override
    public void onShown(InterstitialAd misc) {
        ad.setNetwork(misc.getNetwork());
        // The impression is counted whether or not a listener is attached.
        ad.recordImpression();
        if (ad.getListener() != null)
        {
            ad.getListener().onShown(ad);
        }
    }
}
