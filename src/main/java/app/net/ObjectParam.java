package app.net;

import org.json.JSONObject;

public class ObjectParam extends JsonPayload {

    String name;

    JSONObject params = null;

    public ObjectParam(String name, JSONObject params) {
        this.name = name;
        this.params = params;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject result = new JSONObject();
        try {
            result.put(text.StringDecoder.decode(new byte[]{}, ""), name);
            if (params != null) {
                result.put(text.StringDecoder.decode(new byte[]{}, ""), params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
