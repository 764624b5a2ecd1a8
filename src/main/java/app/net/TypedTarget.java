package app.net;

import org.json.JSONException;
import org.json.JSONObject;

public class TypedTarget extends JsonPayload {

    String type;
    String target;

    public TypedTarget(String type, String target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject result = new JSONObject();
        try {
            result.put(text.StringDecoder.decode(new byte[]{}, ""), type);
            result.put(text.StringDecoder.decode(new byte[]{}, ""), target);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
