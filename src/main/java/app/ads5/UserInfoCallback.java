/*
 * Receives a graph response and has the loader parse its JSON body into a UserInfo. It then hands
 * the loader's listener that record, or null when the body is missing or parsing throws a
 * JSONException.
 */
package app.ads5;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

import user.profile.UserInfo;

class UserInfoCallback implements GraphRequest.Callback {
	final UserInfoLoader loader;

	UserInfoCallback(UserInfoLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onCompleted(GraphResponse response) {
		UserInfo record = null;
		try {
			JSONObject json = response.getJSONObject();
			if (json != null) record = loader.parseUserInfo(json);
		} catch (JSONException ex) {
			// invalid record
		}
		loader.listener.onUserInfoLoaded(record);
	}
}
