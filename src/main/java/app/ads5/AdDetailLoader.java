package app.ads5;

import android.net.Uri;

import com.facebook.GraphRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import user.profile.UserInfo;
import strings.StringDecoder;

public class AdDetailLoader {
	AdDetailListener listener;
	private GraphRequest.Callback mCallback;


	public AdDetailLoader(AdDetailListener listener) {
		this.listener = listener;
		this.mCallback = new AdDetailCallback(this);
	}

	final UserInfo parseAdDetail(JSONObject json) throws JSONException {
		String img = json.getJSONObject(StringDecoder.decode(new byte[]{}, ""))
				.getJSONObject(StringDecoder.decode(new byte[]{}, ""))
				.getString(StringDecoder.decode(new byte[]{}, ""));
		Uri imgUrl = Uri.parse(img);
		String profileId = json.getString(StringDecoder.decode(new byte[]{}, ""));
		String nick = json.getString(StringDecoder.decode(new byte[]{}, ""));
		String cover = json.has(StringDecoder.decode(new byte[]{}, ""))
				? json.getString(StringDecoder.decode(new byte[]{}, "")) : null;
		StringBuilder locationStr = new StringBuilder();
		JSONArray location = json.getJSONObject(StringDecoder.decode(new byte[]{}, ""))
				.getJSONArray(StringDecoder.decode(new byte[]{}, ""));
		locationStr.append(StringDecoder.decode(new byte[]{}, ""));
		for (int i = 0; i < location.length(); ++i) {
			locationStr.append(location.getJSONObject(i)
					.get(StringDecoder.decode(new byte[]{}, "")));
			locationStr.append(StringDecoder.decode(new byte[]{}, ""));
			locationStr.append(location.getJSONObject(i).get(StringDecoder.decode(new byte[]{}, "")));
			locationStr.append("\n");
		}
		String locationInfo = locationStr.toString();
		return new UserInfo(
				imgUrl,
				img,
				nick,
				profileId,
				cover,
				locationInfo);
	}

	public GraphRequest.Callback getCallback() {
		return mCallback;
	}

	public interface AdDetailListener {
		void onDetailLoaded(UserInfo data);
	}
}
