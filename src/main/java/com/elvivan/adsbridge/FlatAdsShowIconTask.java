/*
 * Runnable that stores a placement and an icon rectangle given as width, height, left and top.
 * When run, it passes them in that order to the shared facade's flatAdsShowIconAd.
 */
package com.elvivan.adsbridge;

import app.ads4.SdkFacade;

class FlatAdsShowIconTask implements Runnable {
    final UnityPlayerActivity activity;
    final String placementId;
    /**
     * These values are passed through as given; no unit conversion or bounds check happens here.
     */
    final int width;
    final int height;
    final int left;
    final int top;

    FlatAdsShowIconTask(UnityPlayerActivity activity, String placementId, int width, int height, int left, int top) {
        this.activity = activity;
        this.placementId = placementId;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
    }

    @Override
    public void run() {
        SdkFacade.getInstance().flatAdsShowIconAd(placementId, width, height, left, top);
    }
}
