/*
 * Turns a graph JSON response into a UserInfo for one listener. The constructor builds a
 * UserInfoCallback bound to this loader, and callers pass getCallback() to a graph request. When
 * the response arrives, the callback calls parseUserInfo and then the listener field, so the
 * listener must be in place before any response comes back.
 */
package app.ads5;

import android.net.Uri;

import com.facebook.GraphRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import user.profile.UserInfo;
import strings.StringDecoder;

public class UserInfoLoader {
	UserInfoListener listener;
	private GraphRequest.Callback mCallback;


	public UserInfoLoader(UserInfoListener listener) {
		this.listener = listener;
		this.mCallback = new UserInfoCallback(this);
	}

	/**
	 * Reads a nested picture URL, the id and the name, an optional email, and a nested permissions
	 * array. The email is null when its key is absent; any other absent key throws JSONException,
	 * which the callback turns into a null record.
	 */
	final UserInfo parseUserInfo(JSONObject json) throws JSONException {
		String pictureUrl = json.getJSONObject(StringDecoder.decode(new byte[]{}, ""))
				.getJSONObject(StringDecoder.decode(new byte[]{}, ""))
				.getString(StringDecoder.decode(new byte[]{}, ""));
		Uri picture = Uri.parse(pictureUrl);
		String id = json.getString(StringDecoder.decode(new byte[]{}, ""));
		String name = json.getString(StringDecoder.decode(new byte[]{}, ""));
		String email = json.has(StringDecoder.decode(new byte[]{}, ""))
				? json.getString(StringDecoder.decode(new byte[]{}, "")) : null;
		StringBuilder permissionsText = new StringBuilder();
		JSONArray permissions = json.getJSONObject(StringDecoder.decode(new byte[]{}, ""))
				.getJSONArray(StringDecoder.decode(new byte[]{}, ""));
		// The text starts with a decoded header, then has one line per permission entry: two of
		// its fields joined by a decoded separator and ended by a newline. An empty array leaves
		// only the header.
		permissionsText.append(StringDecoder.decode(new byte[]{}, ""));
		for (int i = 0; i < permissions.length(); ++i) {
			permissionsText.append(permissions.getJSONObject(i)
					.get(StringDecoder.decode(new byte[]{}, "")));
			permissionsText.append(StringDecoder.decode(new byte[]{}, ""));
			permissionsText.append(permissions.getJSONObject(i).get(StringDecoder.decode(new byte[]{}, "")));
			permissionsText.append("\n");
		}
		String permissionsInfo = permissionsText.toString();
		return new UserInfo(
				picture,
				pictureUrl,
				name,
				id,
				email,
				permissionsInfo);
	}

	public GraphRequest.Callback getCallback() {
		return mCallback;
	}

	public interface UserInfoListener {
		void onUserInfoLoaded(UserInfo data);
	}
}
