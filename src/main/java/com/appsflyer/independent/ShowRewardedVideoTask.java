/*
 * Runnable that waits until it is run to call AppsFlyerLib.showRewardedVideo with the captured
 * placement, on whatever thread runs it.
 */
package com.appsflyer.independent;

class ShowRewardedVideoTask implements Runnable {

    final AppsFlyerLib appsFlyer;
    final String placement;

    ShowRewardedVideoTask(AppsFlyerLib appsFlyer, String placement) {
        this.appsFlyer = appsFlyer;
        this.placement = placement;
    }

    @Override
    public void run() {
        appsFlyer.showRewardedVideo(placement);
    }
}
