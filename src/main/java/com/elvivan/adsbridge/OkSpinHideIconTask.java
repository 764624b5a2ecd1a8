/*
 * Runnable that, when run, asks the shared SdkFacade instance to hide the OkSpin icon ad for the
 * stored placement id.
 */
package com.elvivan.adsbridge;

import app.ads4.SdkFacade;

class OkSpinHideIconTask implements Runnable
{
    final UnityPlayerActivity activity;
    final String placementId;

    OkSpinHideIconTask(UnityPlayerActivity activity, String placementId)
    {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run()
    {
        SdkFacade.getInstance().okSpinHideIconAd(placementId);
    }
}
