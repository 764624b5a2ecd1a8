/*
 * Relays fullscreen ad events from AdsFacade to the app's interstitial listener. AppsFlyerLib
 * registers it through setFullscreenListener during init(Activity, ViewGroup). Each callback reads
 * the interstitialAdListener field when the event arrives, so a listener set or replaced later
 * gets the later events, and events that arrive while the field is null are dropped.
 */
package com.appsflyer.independent;

class InterstitialAdListenerAdapter implements app.ads4.AdEventListener {

    final AppsFlyerLib appsFlyer;

    InterstitialAdListenerAdapter(AppsFlyerLib appsFlyer) {
        this.appsFlyer = appsFlyer;
    }

    @Override
    public void onAdClicked(String adEventId) {
        // Checked on every event, since setInterstitialAdListener can change or fill the field at
        // any time.
        if(appsFlyer.interstitialAdListener != null) {
            appsFlyer.interstitialAdListener.onAdClicked(adEventId);
        }
    }

    @Override
    public void onAdClosed(String adEventId) {
        if(appsFlyer.interstitialAdListener != null) {
            appsFlyer.interstitialAdListener.onAdClosed(adEventId);
        }
    }

    @Override
    public void onAdLoaded(String adEventId) {
        if(appsFlyer.interstitialAdListener != null) {
            appsFlyer.interstitialAdListener.onAdLoaded(adEventId);
        }
    }

    @Override
    public void onAdLoadFailed(String adEventId) {
        if(appsFlyer.interstitialAdListener != null) {
            appsFlyer.interstitialAdListener.onAdLoadFailed(adEventId);
        }
    }

    @Override
    public void onAdRewarded(String adEventId) {
        if(appsFlyer.interstitialAdListener != null) {
            appsFlyer.interstitialAdListener.onAdRewarded(adEventId);
        }
    }

    @Override
    public void onAdShow(String adEventId) {
        if(appsFlyer.interstitialAdListener != null) {
            appsFlyer.interstitialAdListener.onAdShow(adEventId);
        }
    }
}
