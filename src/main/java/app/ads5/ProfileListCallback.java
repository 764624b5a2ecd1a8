/*
 * Parses a Graph API response into UserProfile records and appends each to the loader's shared
 * list. Afterwards it always reports that list to the loader's listener.
 */
package app.ads5;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import user.profile.UserProfile;
import strings.StringDecoder;

class ProfileListCallback implements GraphRequest.Callback {
	final ProfileListLoader loader;

	ProfileListCallback(ProfileListLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onCompleted(GraphResponse response) {
		try {
			JSONObject json = response.getJSONObject();
			// A response without a JSON body yields an empty array. A body lacking the decoded key
			// throws JSONException, which is caught below.
			JSONArray data = json == null ? new JSONArray() : json.getJSONArray(StringDecoder.decode(new byte[]{81, 3, 66, 5}, ""));
			for (int i = 0; i < data.length(); ++i) {
				JSONObject recordJSON = data.getJSONObject(i);
				UserProfile record = loader.parseProfile(recordJSON);
				if (record != null) loader.profiles.add(record);
			}
		} catch (JSONException ex) {
			// keep the entries parsed so far
		}
		// This runs after the try, so a parse error mid-array still reports the records added
		// before it. Neither class clears the list, so records accumulate across responses.
		loader.listener.onProfilesLoaded(loader.profiles);
	}
}
