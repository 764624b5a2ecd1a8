package util;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    /** The position and size of a view, as the view walkers hand it on. */
    public static JSONObject createViewInfo(int x, int y, int width, int height) {
        JSONObject info = new JSONObject();
        try {
            info.put("x", x);
            info.put("y", y);
            info.put("width", width);
            info.put("height", height);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }
}
