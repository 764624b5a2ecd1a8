/*
 * Maps the SDK's login outcome onto FacebookAuthManager: success hands the token to
 * onLoginSuccess, while cancel and error both end in notifyError.
 */
package facebookLogin;

import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import strings.StringDecoder;

class LoginCallback implements FacebookCallback<LoginResult> {
    final FacebookAuthManager facebookAuthManager;

    @Override
    public void onSuccess(LoginResult result) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        this.facebookAuthManager.onLoginSuccess(result.getAccessToken());
    }

    @Override
    public void onCancel() {
        Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        // Cancellation goes down the same error path as a failure, so listeners get onError for
        // both.
        this.facebookAuthManager.notifyError(StringDecoder.decode(new byte[]{}, ""));
    }

    LoginCallback(FacebookAuthManager facebookAuthManager) {
        this.facebookAuthManager = facebookAuthManager;
    }

    @Override
    public void onError(FacebookException error) {
        Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + error.getMessage());
        // The listener receives the exception's message as given, which may be null.
        this.facebookAuthManager.notifyError(error.getMessage());
    }
}
