/*
 * Runnable that, when run, asks the shared SDK facade whether a rewarded video is ready for the
 * stored placement; the call's return value is not used here.
 */
package com.elvivan.adsbridge;

import app.ads4.SdkFacade;

class CheckRewardedVideoTask implements Runnable {
    final UnityPlayerActivity activity;
    final String placementId;

    CheckRewardedVideoTask(UnityPlayerActivity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        SdkFacade.getInstance().hasRewardedVideo(placementId);
    }
}
