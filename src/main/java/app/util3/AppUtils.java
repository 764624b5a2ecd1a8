/*
 * Static forwarders. String preferences go to app.billing.AppUtils, with putString mapped to
 * saveString. Int and long preferences go to app.utils.AppUtils, and the main-process check goes
 * to AppHelper. Two helpers open links from an activity and swallow any failure.
 */
package app.util3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.util.IntentFactory;
import com.elvivan.adsbridge.AppHelper;

/**
 * The preference and app helpers under the names the SDK code calls them; the values land in the
 * one preferences file of {@link app.billing.AppUtils} and {@link app.utils.AppUtils}.
 */
public class AppUtils {

    public static String getString(Context context, String key, String defaultValue) {
        return app.billing.AppUtils.getString(context, key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        app.billing.AppUtils.saveString(context, key, value);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return app.utils.AppUtils.getInt(context, key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        app.utils.AppUtils.putInt(context, key, value);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return app.utils.AppUtils.getLong(context, key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        app.utils.AppUtils.putLong(context, key, value);
    }

    public static boolean isMainProcess(Context context) {
        return AppHelper.isMainProcess(context);
    }

    /**
     * A failing start, for example when no app can handle the URL, is printed and ignored.
     */
    public static void openUrl(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries the app market intent for appId first. If that start throws, it opens url through
     * openUrl instead, where a second failure is again only printed.
     */
    public static void openAppPage(Activity activity, String appId, String url) {
        try {
            activity.startActivity(IntentFactory.getAppMarketIntent(activity, appId, false));
        } catch (Exception e) {
            openUrl(activity, url);
        }
    }
}
