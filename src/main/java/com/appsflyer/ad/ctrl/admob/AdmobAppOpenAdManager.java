/*
 * Holds a single app-open ad controller for the process, with the manager itself created on the
 * first getInstance call. initialize reads the ad unit id from a map and builds a new controller,
 * recycling any previous one first so only the newest stays registered for lifecycle events.
 */
package com.appsflyer.ad.ctrl.admob;

import android.app.Application;
import android.text.TextUtils;

import decoder.StringDecoder;

import java.util.Map;

public class AdmobAppOpenAdManager {

    private AdmobAppOpenAd currentAd = null;

    private static AdmobAppOpenAdManager instance;

    private final String TAG = StringDecoder.decode(new byte[]{}, "");


    private AdmobAppOpenAdManager() {

    }

    public static AdmobAppOpenAdManager getInstance() {
        if (instance == null) {
            instance = new AdmobAppOpenAdManager();
        }
        return instance;
    }

    /**
     * A null map, a missing or empty id, or one specific rejected value leaves the current
     * controller untouched.
     */
    public void initialize(Application application, Map<String, String> data) {
        if (data == null) {
            return;
        }

        String id = data.get(StringDecoder.decode(new byte[]{}, ""));
        if (TextUtils.isEmpty(id) || TextUtils.equals(id, StringDecoder.decode(new byte[]{}, ""))) {
            return;
        }

        if (currentAd != null) {
            currentAd.recycle();
        }
        currentAd = new AdmobAppOpenAd(application, id);
    }
}
