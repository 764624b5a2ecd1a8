package common;

import android.content.Context;

// Preference helpers under the names the crash reporter calls them.
public class AppPrefs extends app.util3.AppUtils {

    public static boolean isDebug(Context context) {
        return app.billing.AppUtils.isDebug(context);
    }

    // Version the messages come from, so the same error is reported again after an update.
    public static String getPrefix(Context context) {
        return app.utils.AppUtils.getVersionName(context);
    }
}
