/*
 * Runnable that, when run, hands the stored config JSON string to setAdsInterstitialConfig on the
 * shared SDK facade instance.
 */
package com.elvivan.adsbridge;

import app.ads4.SdkFacade;

class SetAdsInterstitialConfigTask implements Runnable {
    final UnityPlayerActivity activity;
    final String configJson;

    SetAdsInterstitialConfigTask(UnityPlayerActivity activity, String configJson) {
        this.activity = activity;
        this.configJson = configJson;
    }

    @Override
    public void run() {
        SdkFacade.getInstance().setAdsInterstitialConfig(configJson);
    }
}
