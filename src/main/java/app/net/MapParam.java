package app.net;

import java.util.Map;

import org.json.JSONObject;

public class MapParam extends JsonPayload {

    String name;

    Map<String, Object> data = null;

    public MapParam(String name, Map<String, Object> data) {
        this.name = name;
        this.data = data;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject result = new JSONObject();
        try {
            result.put(text.StringDecoder.decode(new byte[]{}, ""), name);
            if (data != null) {
                JSONObject value = new JSONObject();
                for (Map.Entry<String, Object> entry : data.entrySet()) {
                    try {
                        value.put(entry.getKey(), entry.getValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                result.put(text.StringDecoder.decode(new byte[]{}, ""), value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
