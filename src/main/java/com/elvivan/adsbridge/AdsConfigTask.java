/*
 * Runnable that hands a stored ads configuration string to SdkFacade's setAdsNewConfig on
 * whichever thread runs it.
 */
package com.elvivan.adsbridge;

import app.ads4.SdkFacade;

class AdsConfigTask implements Runnable
{
    final UnityPlayerActivity activity;
    final String adsConfig;

    AdsConfigTask(UnityPlayerActivity activity, String adsConfig)
    {
        this.activity = activity;
        this.adsConfig = adsConfig;
    }

    @Override
    public void run()
    {
        SdkFacade.getInstance().setAdsNewConfig(adsConfig);
    }
}
