package com.appsflyer.independent;

class SendValueTask implements Runnable {

    final AppsFlyerLib appsFlyer;
    final String placement;

    SendValueTask(AppsFlyerLib appsFlyer, String placement) {
        this.appsFlyer = appsFlyer;
        this.placement = placement;
    }

    @Override
    public void run() {
        appsFlyer.showRewardedVideo(placement);
    }
}
