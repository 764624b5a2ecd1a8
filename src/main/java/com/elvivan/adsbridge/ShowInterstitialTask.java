/*
 * Runnable that, when run, asks the shared SDK facade to show an interstitial ad for the stored
 * placement.
 */
package com.elvivan.adsbridge;

import app.ads4.SdkFacade;

class ShowInterstitialTask implements Runnable {
    final UnityPlayerActivity activity;
    final String placementId;

    ShowInterstitialTask(UnityPlayerActivity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        SdkFacade.getInstance().showInterstitialAd(placementId);
    }
}
