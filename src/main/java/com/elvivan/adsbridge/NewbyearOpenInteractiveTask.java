/*
 * Runnable that, when run, passes the stored placement to newbyearOpenInteractive on the shared
 * SDK facade instance.
 */
package com.elvivan.adsbridge;

import app.ads4.SdkFacade;

class NewbyearOpenInteractiveTask implements Runnable {
    final UnityPlayerActivity activity;
    final String placementId;

    NewbyearOpenInteractiveTask(UnityPlayerActivity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        SdkFacade.getInstance().newbyearOpenInteractive(placementId);
    }
}
