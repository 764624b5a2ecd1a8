/*
 * Runs Facebook login for the app through one eagerly created instance whose private constructor
 * registers a LoginCallback with the SDK's LoginManager. login stores the caller's listener, then
 * either starts an interactive read-permission login or, when a live token already exists, goes
 * straight to onLoginSuccess. Interactive results only arrive once the host activity forwards them
 * through onActivityResult. On success the user ID is saved and reported, and a profile request
 * follows, whose result is delivered through ProfileCallback.
 */
package facebookLogin;

import app.util.SystemUtils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.elvivan.adsbridge.App;

import app.ads5.UserInfoLoader;
import attribution.AttributionState;
import auth.Session;
import strings.StringDecoder;

import java.util.ArrayList;

public class FacebookAuthManager {
    /**
     * Built at class load, so the SDK callback is registered exactly once, before any caller can
     * obtain the manager.
     */
    private static final FacebookAuthManager instance = new FacebookAuthManager();
    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    private CallbackManager callbackManager;
    /**
     * Package-private so the callback classes can reach it; each login call replaces it, so only
     * the most recent caller gets results.
     */
    LoginListener listener;

    /**
     * Silently does nothing while no listener has been set.
     */
    final void notifyError(String error) {
        if (this.listener != null) {
            this.listener.onError(StringDecoder.decode(new byte[]{}, ""), error);
        }
    }

    private FacebookAuthManager() {
        registerLoginCallback();
    }

    private void registerLoginCallback() {
        // This same callback manager must receive activity results through onActivityResult, or
        // the registered callback never fires.
        this.callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(this.callbackManager, new LoginCallback(this));
    }

    private Context getContext() {
        return App.instance;
    }

    public static FacebookAuthManager getInstance() {
        return instance;
    }

    // Checks ApplicationInfo.FLAG_DEBUGGABLE
    private boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & 2) != 0;
    }

    final void onLoginSuccess(AccessToken accessToken) {
        if (isDebug(getContext())) {
            Toast.makeText(getContext(), StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }
        // A failure while reading the token or saving the ID is reported to the listener as an
        // error, not thrown.
        try {
            String userID = accessToken.getUserId();
            if (!TextUtils.isEmpty(userID)) {
                SystemUtils.saveString(getContext(), StringDecoder.decode(new byte[]{}, ""), userID);
                if (this.listener != null) {
                    this.listener.onUserInfo(StringDecoder.decode(new byte[]{}, ""), userID);
                }
            } else {
                notifyError(StringDecoder.decode(new byte[]{}, ""));
            }
        } catch (Exception e) {
            notifyError(StringDecoder.decode(new byte[]{}, ""));
        }
        // Runs on every path through this method, including after notifyError, so a profile fetch
        // follows each success call.
        requestUserProfile();
    }

    public void requestUserProfile() {
        try {
            // Any exception while starting the request is swallowed, so the listener then hears
            // nothing further from this call.
            Session.execute(new UserInfoLoader(new ProfileCallback(this)).getCallback());
        } catch (Exception e) {
        }
    }

    public boolean isLoggedIn() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A token counts only when it is present and not expired; login applies the same test.
        return (accessToken == null || accessToken.isExpired()) ? false : true;
    }

    public void login(LoginListener callback) {
        this.listener = callback;
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // With no usable token, an interactive login is started; its outcome comes back later
        // through onActivityResult and LoginCallback.
        if (accessToken == null || accessToken.isExpired()) {
            ArrayList permissions = new ArrayList();
            permissions.add(StringDecoder.decode(new byte[]{}, ""));
            permissions.add(StringDecoder.decode(new byte[]{}, ""));
            LoginManager.getInstance().logInWithReadPermissions(AttributionState.activity, permissions);
            return;
        }
        Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        // A still-valid token skips the login screen and is treated as a fresh success, which also
        // refetches the profile.
        onLoginSuccess(accessToken);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Must be called from the activity's result handler; otherwise an interactive login never
        // reaches LoginCallback.
        this.callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
