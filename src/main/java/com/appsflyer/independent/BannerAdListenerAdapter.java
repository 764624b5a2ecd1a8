/*
 * Relays banner ad events from AdsFacade to the app's banner listener. AppsFlyerLib registers it
 * through setBannerListener during init(Activity, ViewGroup). Each callback reads the
 * bannerAdListener field at the moment the event arrives, so a listener set or replaced later gets
 * the later events, and events that arrive while the field is null are dropped.
 */
package com.appsflyer.independent;

class BannerAdListenerAdapter implements app.ads4.AdEventListener {

    /**
     * Kept only to reach the current listener field, not to cache the listener.
     */
    final AppsFlyerLib appsFlyer;

    BannerAdListenerAdapter(AppsFlyerLib appsFlyer) {
        this.appsFlyer = appsFlyer;
    }

    @Override
    public void onAdClicked(String adEventId) {
        // The null check runs on every event because the app may set the listener after
        // registration.
        if (appsFlyer.bannerAdListener != null) {
            appsFlyer.bannerAdListener.onAdClicked(adEventId);
        }
    }

    @Override
    public void onAdClosed(String adEventId) {
        if (appsFlyer.bannerAdListener != null) {
            appsFlyer.bannerAdListener.onAdClosed(adEventId);
        }
    }

    @Override
    public void onAdLoaded(String adEventId) {
        if (appsFlyer.bannerAdListener != null) {
            appsFlyer.bannerAdListener.onAdLoaded(adEventId);
        }
    }

    @Override
    public void onAdLoadFailed(String adEventId) {
        if (appsFlyer.bannerAdListener != null) {
            appsFlyer.bannerAdListener.onAdLoadFailed(adEventId);
        }
    }

    @Override
    public void onAdRewarded(String adEventId) {
        if (appsFlyer.bannerAdListener != null) {
            appsFlyer.bannerAdListener.onAdRewarded(adEventId);
        }
    }

    @Override
    public void onAdShow(String adEventId) {
        if (appsFlyer.bannerAdListener != null) {
            appsFlyer.bannerAdListener.onAdShow(adEventId);
        }
    }
}
