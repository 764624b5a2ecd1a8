/*
 * Relays rewarded ad events from AdsFacade to the app's video listener. AppsFlyerLib registers it
 * through setRewardedListener during init(Activity, ViewGroup). Each callback reads the
 * videoAdListener field when the event arrives and drops the event if it is null.
 */
package com.appsflyer.independent;

import app.ads.MilestoneTracker;

class VideoAdListenerAdapter implements app.ads4.AdEventListener {

    final AppsFlyerLib appsFlyer;

    VideoAdListenerAdapter(AppsFlyerLib appsFlyer) {
        this.appsFlyer = appsFlyer;
    }

    @Override
    public void onAdClicked(String adEventId) {
        if(appsFlyer.videoAdListener != null) {
            appsFlyer.videoAdListener.onAdClicked(adEventId);
        }
    }

    @Override
    public void onAdClosed(String adEventId) {
        if(appsFlyer.videoAdListener != null) {
            appsFlyer.videoAdListener.onAdClosed(adEventId);
        }
    }

    @Override
    public void onAdLoaded(String adEventId) {
        if(appsFlyer.videoAdListener != null) {
            appsFlyer.videoAdListener.onAdLoaded(adEventId);
        }    }

    @Override
    public void onAdLoadFailed(String adEventId) {
        if(appsFlyer.videoAdListener != null) {
            appsFlyer.videoAdListener.onAdLoadFailed(adEventId);
        }
    }

    @Override
    public void onAdRewarded(String adEventId) {
        if(appsFlyer.videoAdListener != null) {
            appsFlyer.videoAdListener.onAdRewarded(adEventId);
        }
    }

    @Override
    public void onAdShow(String adEventId) {
        // Runs before the null check, so MilestoneTracker hears of every show even when no app
        // listener is set.
        MilestoneTracker.getInstance().onAppLaunch();

        if(appsFlyer.videoAdListener != null) {
            appsFlyer.videoAdListener.onAdShow(adEventId);
        }
    }
}
