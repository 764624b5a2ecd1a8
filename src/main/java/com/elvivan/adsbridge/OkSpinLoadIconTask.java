/*
 * Runnable that, when run, has the shared SdkFacade instance load the OkSpin icon ad for the
 * stored placement id.
 */
package com.elvivan.adsbridge;

import app.ads4.SdkFacade;

class OkSpinLoadIconTask implements Runnable
{
    final UnityPlayerActivity activity;
    final String placementId;

    OkSpinLoadIconTask(UnityPlayerActivity activity, String placementId)
    {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run()
    {
        SdkFacade.getInstance().okSpinLoadIconAd(placementId);
    }
}
