package analytics;

import android.content.Context;

import app.billing.AppUtils;

// Prefs (one file), time and HTTP helpers under the names analytics calls; the bodies are in app.billing.AppUtils.
public class MiscUtils {

    public static void setLong(Context context, String key, long value) {
        AppUtils.saveLong(context, key, value);
    }

    public static void putLong(Context context, String key, long value) {
        AppUtils.saveLong(context, key, value);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return AppUtils.getLong2(context, key, defaultValue);
    }

    public static void setString(Context context, String key, String value) {
        AppUtils.saveString(context, key, value);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return AppUtils.getString2(context, key, defaultValue);
    }

    public static String getString3(Context context, String key, String defaultValue) {
        return AppUtils.getString2(context, key, defaultValue);
    }

    public static int currentTimeSeconds() {
        return AppUtils.currentTimeSeconds();
    }

    public static String postRequest(String url, String body) {
        return AppUtils.httpPost(url, body);
    }

    public static boolean hasVpnInterface() {
        return AppUtils.hasVpnInterface();
    }
}
