package app.ads5;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

import user.profile.UserInfo;

class AdDetailCallback implements GraphRequest.Callback {
	final AdDetailLoader loader;

	AdDetailCallback(AdDetailLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onCompleted(GraphResponse response) {
		UserInfo record = null;
		try {
			JSONObject json = response.getJSONObject();
			if (json != null) record = loader.parseAdDetail(json);
		} catch (JSONException ex) {
			// invalid record
		}
		loader.listener.onDetailLoaded(record);
	}
}
