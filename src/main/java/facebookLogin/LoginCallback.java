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
        Log.v(StringDecoder.e(new byte[]{}, ""), StringDecoder.e(new byte[]{}, ""));
        this.facebookAuthManager.onLoginSuccess(result.getAccessToken());
    }

    @Override
    public void onCancel() {
        Log.e(StringDecoder.e(new byte[]{}, ""), StringDecoder.e(new byte[]{}, ""));
        this.facebookAuthManager.notifyError(StringDecoder.e(new byte[]{}, ""));
    }

    LoginCallback(FacebookAuthManager facebookAuthManager) {
        this.facebookAuthManager = facebookAuthManager;
    }

    @Override
    public void onError(FacebookException error) {
        Log.e(StringDecoder.e(new byte[]{}, ""), StringDecoder.e(new byte[]{}, "") + error.getMessage());
        this.facebookAuthManager.notifyError(error.getMessage());
    }
}
