/*
 * Receives FacebookAuthManager's login outcomes: errors, user ID and profile JSON.
 */
package facebookLogin;

import org.json.JSONObject;

public interface LoginListener {
    void onError(String key, String msg);

    void onProfileLoaded(JSONObject profile);

    void onUserInfo(String key, String msg);
}
