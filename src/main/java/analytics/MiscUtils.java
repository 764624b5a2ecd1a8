package analytics;

import android.content.Context;

import app.billing.AppUtils;

// Prefs (one file), time and HTTP helpers under the names analytics calls; the bodies are in app.billing.AppUtils,
// whose helpers SystemUtils carries (getString, getLong, currentTimeSeconds, hasVpnInterface).
public class MiscUtils extends app.util.SystemUtils {

    public static void setLong(Context context, String key, long value) {
        AppUtils.saveLong(context, key, value);
    }

    public static void setString(Context context, String key, String value) {
        AppUtils.saveString(context, key, value);
    }

    public static String postRequest(String url, String body) {
        return AppUtils.httpPost(url, body);
    }

}
