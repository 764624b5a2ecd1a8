/*
 * Runnable that, when run, asks the shared SdkFacade instance to show a rewarded video for the
 * stored placement id.
 */
package com.elvivan.adsbridge;

import app.ads4.SdkFacade;

class RewardedVideoTask implements Runnable
{
    final UnityPlayerActivity activity;
    final String placementId;

    RewardedVideoTask(UnityPlayerActivity activity, String placementId)
    {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run()
    {
        SdkFacade.getInstance().showRewardedVideo(placementId);
    }
}
