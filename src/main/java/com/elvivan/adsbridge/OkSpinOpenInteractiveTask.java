/*
 * Runnable that stores a placement id and, when run, passes it to the shared SdkFacade instance's
 * okSpinOpenInteractive call.
 */
package com.elvivan.adsbridge;

import app.ads4.SdkFacade;

class OkSpinOpenInteractiveTask implements Runnable
{
    final UnityPlayerActivity activity;
    final String placementId;

    OkSpinOpenInteractiveTask(UnityPlayerActivity activity, String placementId)
    {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run()
    {
        SdkFacade.getInstance().okSpinOpenInteractive(placementId);
    }
}
