/*
 * Runnable that, when run, passes the stored placement to newbyearHideIconAd on the shared SDK
 * facade instance.
 */
package com.elvivan.adsbridge;

import app.ads4.SdkFacade;

class NewbyearHideIconTask implements Runnable {
    final UnityPlayerActivity activity;
    final String placementId;

    NewbyearHideIconTask(UnityPlayerActivity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        SdkFacade.getInstance().newbyearHideIconAd(placementId);
    }
}
