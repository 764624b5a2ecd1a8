/*
 * Keeps one AdMob app-open ad loaded and shows it when the whole process comes to the foreground.
 * As an activity-lifecycle callback it tracks the activity that last started or resumed, and as a
 * process lifecycle observer it reacts to start and stop events. showAdIfAvailable either shows
 * the stored ad on the tracked activity or, when none is ready, calls fetchAd, whose load callback
 * later stores the result in appOpenAd. After dismissal the full-screen callback clears that field
 * and the shared isShowingAd flag and fetches again, so a shown ad is replaced by a fresh load.
 */
package com.appsflyer.ad.ctrl.admob;

import analytics.AnalyticsApi;
import decoder.StringDecoder;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AdmobAppOpenAd implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Ad unit used by fetchAd; an empty value stops loading, and recycle resets it to empty.
     */
    String AD_UNIT_ID = "";

    AppOpenAd appOpenAd = null;
    private Activity currentActivity;
    private final Application myApplication;
    /**
     * Static, so it is shared by every instance; FullScreenCallback sets it while an ad is on
     * screen and clears it on dismissal, and showAdIfAvailable checks it so a second ad is not
     * shown on top.
     */
    static boolean isShowingAd = false;

    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * Replaces the unit id only when the new value is non-empty and differs from the current one;
     * either rejected case returns early after logging. An ad already loaded under the old id is
     * kept.
     */
    public void updateUnitId(String id) {
        if (TextUtils.isEmpty(id)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        if (TextUtils.equals(id, AD_UNIT_ID)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        AD_UNIT_ID = id;
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    /** Constructor. */
    public AdmobAppOpenAd(Application myApplication, String id) {
        AD_UNIT_ID = id;
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Builds an ad request. */
    private AdRequest getAdRequest() {
        AdRequest request = new AdRequest.Builder().build();
        return request;
    }

    final void logAd(String adFormat, String network, String networkName, String adId, String placement, double revenue, String precision, String extra1, String extra2, String extra3) {
        AnalyticsApi.logAd(adFormat, network, networkName, adId, placement, revenue, precision, extra1, extra2, extra3);
    }

    /**
     * A load needs an application, a usable unit id and no ad already available; otherwise this
     * returns without a request. The result arrives later through AppOpenLoadCallback, which
     * writes appOpenAd.
     */
    public void fetchAd() {
        if (this.myApplication == null) {
            return;
        }

        if (TextUtils.isEmpty(this.AD_UNIT_ID) || TextUtils.equals(this.AD_UNIT_ID, StringDecoder.decode(new byte[]{}, ""))) {
            return;
        }

        // Because isAdAvailable also needs a tracked activity, a loaded ad with no current
        // activity does not stop a new load from replacing it.
        if (this.isAdAvailable()) {
            return;
        }


        loadCallback = new AppOpenLoadCallback(this);

        AdRequest request = this.getAdRequest();
        AppOpenAd.load(this.myApplication, this.AD_UNIT_ID,
                request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                this.loadCallback);
    }

    /** Check if ad was loaded. */
    public boolean isAdAvailable() {
        return appOpenAd != null && currentActivity != null;
    }

    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /** ActivityLifecycleCallback methods. */
    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference only if the destroyed activity is the tracked one, so destroying
        // some other activity does not drop the foreground one.
        if (currentActivity == activity) currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle){}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}


    /**
     * LifecycleObserver methods.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        this.showAdIfAvailable();

        Log.d(TAG,StringDecoder.decode(new byte[]{}, ""));

    }

    /**
     * Not annotated, so the lifecycle adapter never calls it.
     */
    public void onAppForegrounded() {

        Log.d(TAG,StringDecoder.decode(new byte[]{}, ""));

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {

        Log.d(TAG,StringDecoder.decode(new byte[]{}, ""));

    }
    // End LifecycleObserver methods

    public void recycle() {
        this.AD_UNIT_ID = "";
        if (this.myApplication != null) {
            this.myApplication.unregisterActivityLifecycleCallbacks(this);
            try {
                ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
            } catch (Exception ignored) { }
        }
    }

    /**
     * When no ad is on screen and one is available, attaches a new full-screen callback and shows
     * on the tracked activity; otherwise starts a load for the next foreground start. Exceptions
     * thrown anywhere in here are swallowed.
     */
    public void showAdIfAvailable() {
        try {
        if (!isShowingAd && isAdAvailable()) {

            Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
            FullScreenCallback fullScreenContentCallback =
                    new FullScreenCallback(this);

            // Set before show so the shown, clicked and dismissed events reach this instance.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
            this.fetchAd();
            /* We don't have an app open ad available to show. */


        }
        } catch (Exception ignored) { }
    }

}
