package common;

import android.content.Context;

// Preference helpers under the names the crash reporter calls them.
public class AppPrefs {

    public static boolean isDebug(Context context) {
        return app.billing.AppUtils.isDebug(context);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return app.billing.AppUtils.getInt2(context, key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        app.billing.AppUtils.saveInt(context, key, value);
    }

    // Version the messages come from, so the same error is reported again after an update.
    public static String getPrefix(Context context) {
        return app.utils.AppUtils.getVersionName(context);
    }
}
