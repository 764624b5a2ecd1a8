/*
 * Runnable that, when run, asks the shared SdkFacade instance to hide the banner ad.
 */
package com.elvivan.adsbridge;

import app.ads4.SdkFacade;

class BannerHideTask implements Runnable
{
    final UnityPlayerActivity activity;

    BannerHideTask(UnityPlayerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        SdkFacade.getInstance().hideBannerAd();
    }
}
