package app.net;

import org.json.JSONException;
import org.json.JSONObject;

public class LabeledValue extends JsonPayload {

    String name;
    String value;

    public LabeledValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject result = new JSONObject();
        try {
            result.put(text.StringDecoder.decode(new byte[]{}, ""), name);
            result.put(text.StringDecoder.decode(new byte[]{}, ""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
