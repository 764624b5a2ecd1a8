/*
 * Holds the state for loading profile lists. The Graph request callback created here parses each
 * response through parseProfile into the shared profiles list and reports it to the
 * ProfileListListener given at construction.
 */
package app.ads5;

import com.facebook.GraphRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import user.profile.UserProfile;
import strings.StringDecoder;

public class ProfileListLoader {
	/**
	 * ProfileListCallback appends to this list, and the same instance is handed to the listener
	 * each time.
	 */
	ArrayList<UserProfile> profiles = new ArrayList<>();
	ProfileListListener listener;

	private GraphRequest.Callback mCallback;


	public ProfileListLoader(ProfileListListener listener) {
		this.listener = listener;
		this.mCallback = new ProfileListCallback(this);
	}


	/**
	 * Image and cover are optional and become null when absent. The id, nick and a nested location
	 * object with two string fields are required; a missing one throws JSONException, which the
	 * callback catches, so the remaining entries of that response are not parsed.
	 */
	final UserProfile parseProfile(JSONObject json) throws JSONException {
		final String img = json.has(StringDecoder.decode(new byte[]{}, ""))
				? json.getString(StringDecoder.decode(new byte[]{}, "")) : null;
		final String cover = json.has(StringDecoder.decode(new byte[]{}, ""))
				? json.getString(StringDecoder.decode(new byte[]{}, "")) : null;
		final String profileId = json.getString(StringDecoder.decode(new byte[]{}, ""));
		final String nick = json.getString(StringDecoder.decode(new byte[]{}, ""));
		final JSONObject location = json.getJSONObject(StringDecoder.decode(new byte[]{}, ""));
		final String city = location.getString(StringDecoder.decode(new byte[]{}, ""));
		final String province = location.getString(StringDecoder.decode(new byte[]{}, ""));
		return new UserProfile(
				img,
				profileId,
				nick,
				cover,
				city,
				province);
	}

	/**
	 * Pass this to a GraphRequest; the same callback instance is returned on every call.
	 */
	public GraphRequest.Callback getCallback() {
		return mCallback;
	}

	public interface ProfileListListener {
		void onProfilesLoaded(List<UserProfile> data);
	}
}
