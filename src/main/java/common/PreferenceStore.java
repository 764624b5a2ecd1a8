package common;

import android.content.Context;

import org.json.JSONObject;

// Preference helpers (the one preferences file of app.billing.AppUtils) and JSON helpers.
public class PreferenceStore {

    public static boolean isDebug(Context context) {
        return app.billing.AppUtils.isDebug(context);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return app.billing.AppUtils.getString2(context, key, defaultValue);
    }

    public static void saveString(Context context, String key, String value) {
        app.billing.AppUtils.saveString(context, key, value);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return app.billing.AppUtils.getLong2(context, key, defaultValue);
    }

    public static void saveLong(Context context, String key, long value) {
        app.billing.AppUtils.saveLong(context, key, value);
    }

    public static void putValue(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putLong(JSONObject json, String key, long value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
