package common;

import app.util.SystemUtils;

import org.json.JSONObject;

// Preference helpers (those of SystemUtils, on the one preferences file) and JSON helpers.
public class PreferenceStore extends SystemUtils {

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
