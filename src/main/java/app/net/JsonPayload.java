package app.net;

import org.json.JSONObject;

public abstract class JsonPayload {

    public abstract JSONObject toJSONObject();
}
