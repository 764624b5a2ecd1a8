package app.util;

import android.content.Context;

/**
 * The system and preference helpers under the names the app calls them; the bodies stand in
 * {@link app.billing.AppUtils}, so every value lands in its one preferences file.
 */
public class SystemUtils extends app.billing.AppUtils {

    public static void putString(Context context, String key, String data) {
        saveString(context, key, data);
    }

    public static void putInt(Context context, String key, int data) {
        saveInt(context, key, data);
    }

    public static void putLong(Context context, String key, long data) {
        saveLong(context, key, data);
    }

    public static void putBoolean(Context context, String key, boolean data) {
        saveBoolean(context, key, data);
    }

    public static String getNetworkName(Context context) {
        return getNetworkType(context);
    }

    public static boolean isVpnActive() {
        return hasVpnInterface();
    }

    public static void bypassHiddenApiRestrictions() {
        unlockReflection();
    }
}
