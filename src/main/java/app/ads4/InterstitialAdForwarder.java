/*
 * Relays interstitial SDK events to AdManager.interstitialAdListener, reading the field at each
 * event so a listener can be set or replaced at any time after init. A null listener means the
 * event is dropped. Show and click also call AdManager.trackEvent before forwarding. Unlike the
 * video forwarder, a show here does not touch AdManager's consecutive-show counter.
 */
package app.ads4;

import R.StringDecoder;


class InterstitialAdForwarder implements AdEventListener {
    final AdManager adManager;

    /**
     * Supplied by AdManager.registerInterstitialListener; the forwarder owns no listener of its
     * own.
     */
    InterstitialAdForwarder(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdLoaded(String adUnit) {
        if (adManager.interstitialAdListener != null) {
            adManager.interstitialAdListener.onAdLoaded(adUnit);
        }
    }

    @Override
    public void onAdLoadFailed(String adUnit) {
        if (adManager.interstitialAdListener != null) {
            adManager.interstitialAdListener.onAdLoadFailed(adUnit);
        }
    }

    @Override
    public void onAdShow(String adUnit) {
        // Tracking comes before the null check, so it runs even with no interstitial listener set.
        adManager.trackEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

        if (adManager.interstitialAdListener != null) {
            adManager.interstitialAdListener.onAdShow(adUnit);
        }
    }

    @Override
    public void onAdClicked(String adUnit) {
        adManager.trackEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        if (adManager.interstitialAdListener != null) {
            adManager.interstitialAdListener.onAdClicked(adUnit);
        }
    }

    @Override
    public void onAdClosed(String adUnit) {
        if (adManager.interstitialAdListener != null) {
            adManager.interstitialAdListener.onAdClosed(adUnit);
        }
    }

    @Override
    public void onAdRewarded(String adUnit) {
        if (adManager.interstitialAdListener != null) {
            adManager.interstitialAdListener.onAdRewarded(adUnit);
        }
    }
}
