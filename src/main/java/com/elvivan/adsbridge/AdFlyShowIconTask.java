/*
 * Captures a placement id, icon size, position and an enabled flag at construction, then on run
 * passes them unchanged to the shared SdkFacade to show the AdFly icon ad.
 */
package com.elvivan.adsbridge;

import app.ads4.SdkFacade;

class AdFlyShowIconTask implements Runnable
{
    final UnityPlayerActivity activity;
    final String placementId;
    final int width;
    final int height;
    final int left;
    final int top;
    final boolean enabled;

    AdFlyShowIconTask(UnityPlayerActivity activity, String placementId, int width, int height, int left, int top, boolean enabled)
    {
        this.activity = activity;
        this.placementId = placementId;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
        this.enabled = enabled;
    }

    @Override
    public void run()
    {
        // Values are forwarded in width, height, left, top, enabled order exactly as they were
        // stored.
        SdkFacade.getInstance().adFlyShowIconAd(placementId, width, height, left, top, enabled);
    }
}
