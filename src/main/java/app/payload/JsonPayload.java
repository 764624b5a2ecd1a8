/*
 * Serializes the two string fields into a JSON object string under fixed decoded keys; a null
 * field leaves its key out, and put failures are ignored.
 */
package app.payload;

import codec.StringDecoder;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonPayload {
    public String primaryValue;
    public String secondaryValue;

    public String toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put(StringDecoder.decode(new byte[]{}, ""), primaryValue);
            json.put(StringDecoder.decode(new byte[]{}, ""), secondaryValue);
        } catch (JSONException e) {
            // Ignore
        }

        return json.toString();
    }
}
