// Stand-in for the Adjust SDK (outside code). onCreate starts the SDK with its config and gives the device an
// adid; the first session (onResume) attributes the install. No server here and no click is known, so the
// install is organic. Tracked events are logged under the tag "Adjust"; nothing is sent anywhere.
package com.adjust.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.UUID;

public class Adjust {
    private static final String TAG = "Adjust";
    private static AdjustConfig config;
    private static AdjustAttribution attribution;
    private static String adid;
    private static boolean paused = true;

    public static void onCreate(AdjustConfig adjustConfig) {
        if (adjustConfig == null || TextUtils.isEmpty(adjustConfig.appToken)) {
            Log.e(TAG, "missing app token");
            return;
        }
        config = adjustConfig;
        if (adid == null) {
            adid = UUID.randomUUID().toString().replace("-", "");
        }
    }

    public static void onResume() {
        paused = false;
        if (config == null || attribution != null) {
            return;
        }
        AdjustAttribution organic = new AdjustAttribution();
        organic.network = "Organic";
        organic.trackerName = "Organic";
        organic.adid = adid;
        attribution = organic;
        final OnAttributionChangedListener listener = config.attributionListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAttributionChanged(organic));
        }
    }

    public static void onPause() {
        paused = true;
    }

    public static AdjustAttribution getAttribution() {
        return attribution;
    }

    public static String getAdid() {
        return adid;
    }

    public static String getSdkVersion() {
        return "stand-in";
    }

    public static void trackEvent(AdjustEvent event) {
        if (config == null || event == null || TextUtils.isEmpty(event.eventToken)) {
            Log.e(TAG, "event not tracked");
            return;
        }
        Log.i(TAG, "Event tracked: " + event.eventToken + " revenue=" + event.revenue + " " + event.currency
                + " order=" + event.orderId + (paused ? " (queued)" : ""));
    }
}
