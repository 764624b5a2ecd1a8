/*
 * Turns a loaded UserInfo into a JSON object holding picture URL, email and name, and passes it to
 * the manager's current listener.
 */
package facebookLogin;

import org.json.JSONObject;

import app.ads5.UserInfoLoader;
import strings.StringDecoder;
import user.profile.UserInfo;

class ProfileCallback implements UserInfoLoader.UserInfoListener {
    final FacebookAuthManager facebookAuthManager;

    ProfileCallback(FacebookAuthManager facebookAuthManager) {
        this.facebookAuthManager = facebookAuthManager;
    }

    @Override // app.ads5.UserInfoLoader.UserInfoListener
    public void onUserInfoLoaded(UserInfo userData) {
        // If building the JSON throws, the exception is dropped and the listener is not called.
        try {
            JSONObject profile = new JSONObject();
            profile.put(StringDecoder.decode(new byte[]{}, ""), userData.getPictureUrl());
            profile.put(StringDecoder.decode(new byte[]{}, ""), userData.getEmail());
            profile.put(StringDecoder.decode(new byte[]{}, ""), userData.getName());
            // The listener is read at delivery time, so the profile goes to whoever called login
            // most recently.
            if (this.facebookAuthManager.listener != null) {
                this.facebookAuthManager.listener.onProfileLoaded(profile);
            }
        } catch (Exception e) {
        }
    }
}
