package app.net;

import org.json.JSONException;
import org.json.JSONObject;

public class IntValue extends JsonPayload {

    String label;
    int count;

    public IntValue(String label, int count) {
        this.label = label;
        this.count = count;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject result = new JSONObject();
        try {
            result.put(text.StringDecoder.decode(new byte[]{}, ""), this.label);
            result.put(text.StringDecoder.decode(new byte[]{}, ""), this.count);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
