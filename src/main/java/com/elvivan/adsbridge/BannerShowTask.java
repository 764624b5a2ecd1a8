/*
 * Runnable that, when run, asks the SdkFacade singleton to show its banner ad.
 */
package com.elvivan.adsbridge;

import app.ads4.SdkFacade;

class BannerShowTask implements Runnable
{
    final UnityPlayerActivity activity;

    BannerShowTask(UnityPlayerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        SdkFacade.getInstance().showBannerAd();
    }
}
