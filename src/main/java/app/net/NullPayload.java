package app.net;

import org.json.JSONObject;

public class NullPayload extends JsonPayload {

    @Override
    public JSONObject toJSONObject() {
        return null;
    }
}
