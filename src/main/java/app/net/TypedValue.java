/*
 * JSON payload made of one type string and one value string.
 */
package app.net;

import org.json.JSONException;
import org.json.JSONObject;

public class TypedValue extends JsonPayload {

    String type;
    String value;

    public TypedValue(String type, String value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Puts both fields under two decoded keys in a new object. A JSONException is printed, and the
     * partly filled object is still returned.
     */
    @Override
    public JSONObject toJSONObject() {
        JSONObject result = new JSONObject();
        try {
            result.put(text.StringDecoder.decode(new byte[]{}, ""), type);
            result.put(text.StringDecoder.decode(new byte[]{}, ""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
