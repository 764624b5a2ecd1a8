package com.elvivan.adsbridge;

import app.ads4.SdkFacade;

class InterstitialShowTask implements Runnable
{
    final UnityPlayerActivity activity;

    InterstitialShowTask(UnityPlayerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        SdkFacade.getInstance().showBannerAd();
    }
}
