// Stand-in for the IronSource SDK (outside code). init with an app key and the OFFERWALL unit makes the wall
// available (the listener hears it on the main thread); showOfferwall opens the wall as a dialog over the
// activity (the show fails over a finishing one), and dismissing it closes the wall. No offers are fetched from anywhere.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

public class IronSource {
    public enum AD_UNIT {
        OFFERWALL
    }

    private static Activity activity;
    private static String userId;
    private static boolean offerwallAvailable;
    private static OfferwallListener offerwallListener;

    public static void setUserId(String id) {
        userId = id;
    }

    public static void init(Activity initActivity, String appKey, AD_UNIT... adUnits) {
        activity = initActivity;
        for (AD_UNIT unit : adUnits) {
            if (unit == AD_UNIT.OFFERWALL) {
                offerwallAvailable = !TextUtils.isEmpty(appKey);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (offerwallListener != null) {
                offerwallListener.onOfferwallAvailable(offerwallAvailable);
            }
        });
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static boolean isOfferwallAvailable() {
        return offerwallAvailable;
    }

    public static void showOfferwall() {
        if (!offerwallAvailable || activity == null || activity.isFinishing()) {
            if (offerwallListener != null) {
                offerwallListener.onOfferwallShowFailed(new IronSourceError("offerwall not available"));
            }
            return;
        }
        Dialog wall = new Dialog(activity);
        wall.setOnDismissListener(d -> {
            if (offerwallListener != null) {
                offerwallListener.onOfferwallClosed();
            }
        });
        wall.show();
        if (offerwallListener != null) {
            offerwallListener.onOfferwallOpened();
        }
    }
}
