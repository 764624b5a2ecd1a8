/*
 * Runnable that, when run, passes the stored placement to newbyearHideInteractive on the shared
 * SDK facade instance.
 */
package com.elvivan.adsbridge;

import app.ads4.SdkFacade;

class NewbyearHideInteractiveTask implements Runnable {
    final UnityPlayerActivity activity;
    final String placementId;

    NewbyearHideInteractiveTask(UnityPlayerActivity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        SdkFacade.getInstance().newbyearHideInteractive(placementId);
    }
}
