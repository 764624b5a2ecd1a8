/*
 * Receives the result of the AppOpenAd.load call made in fetchAd: a loaded ad is written straight
 * into the owner's appOpenAd field, while a failed load leaves that field unchanged.
 */
package com.appsflyer.ad.ctrl.admob;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    final AdmobAppOpenAd owner;

    void storeAd(AppOpenAd ad) {
        owner.appOpenAd = ad;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        storeAd(ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

    }

    AppOpenLoadCallback(AdmobAppOpenAd instance) {
        super();
        this.owner = instance;
    }
}
