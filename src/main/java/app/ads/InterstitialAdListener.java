/*
 * Sits between the interstitial entries and whatever InterstitialListener AdManager currently
 * holds. The callback is read at each event, so one swapped in later still receives events.
 */
package app.ads;

import ads.mediation.InterstitialListener;
import ads.mediation.InterstitialAd;

// Hands the interstitial entries' events on to the AdManager's callback; a show ends the pending loop reset
class InterstitialAdListener implements InterstitialListener {
    final AdManager owner;

    InterstitialAdListener(AdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onShown(InterstitialAd ad) {
        // The loop reset runs on every show, before the null check, so it happens even when no
        // callback is set.
        owner.resetInterstitialLoops();
        if (owner.getInterstitialCallback() != null) {
            owner.getInterstitialCallback().onShown(ad);
        }
    }

    @Override
    public void onClosed(InterstitialAd ad) {
        if (owner.getInterstitialCallback() != null) {
            owner.getInterstitialCallback().onClosed(ad);
        }
    }

    @Override
    public void onClicked(InterstitialAd ad) {
        if (owner.getInterstitialCallback() != null) {
            owner.getInterstitialCallback().onClicked(ad);
        }
    }
}
