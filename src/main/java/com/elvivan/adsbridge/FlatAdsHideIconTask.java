/*
 * Runnable that, when run, passes the stored placement to flatAdsHideIconAd on the shared SDK
 * facade instance.
 */
package com.elvivan.adsbridge;

import app.ads4.SdkFacade;

class FlatAdsHideIconTask implements Runnable {
    final UnityPlayerActivity activity;
    final String placementId;

    FlatAdsHideIconTask(UnityPlayerActivity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        SdkFacade.getInstance().flatAdsHideIconAd(placementId);
    }
}
