/*
 * Each test builds a fresh activity with no current token and an empty message list. It then
 * drives acgf_facebookLogin either through the login screen, which the activity starts for a
 * result that the test answers with receiveResult, or directly from a token that is already
 * current. heard().toString() prints a list, so "[{...}]" means exactly one message.
 */
package facebookLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.elvivan.adsbridge.UnityPlayerActivity;
import com.facebook.AccessToken;
import static com.elvivan.adsbridge.StartExample.heard;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import app.util.SystemUtils;

// Facebook login from Unity's acgf_* calls through the Facebook stand-in and back to Unity. The stand-in signs in
// only the user whose token the test makes current. With the hidden JSON keys "" at run time Unity's message for
// a user is {"":"<user id>"} and for an error {"":""}.
@RunWith(RobolectricTestRunner.class)
public class FacebookLoginTest {
    private UnityPlayerActivity activity;

    @Before
    public void start() {
        // The token is cleared before the build so that a token left over from an earlier test
        // cannot skip the login screen.
        AccessToken.setCurrentAccessToken(null);
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        idle();
        // Cleared after idle so that messages from the activity's own start are not counted.
        UnityPlayer.MESSAGES.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AccessToken token(String userId, long validForMillis) {
        // A negative validForMillis gives a token that has already expired. For example, -1000
        // expired one second ago.
        return new AccessToken("token-" + userId, userId, new Date(new Date().getTime() + validForMillis));
    }

    private Intent loginScreen() {
        // Only the intent is kept; receiveResult matches it back to the request that started it.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void loginScreenSignsInTheUserAndUnityHearsIt() {
        activity.acgf_facebookLogin();
        Intent screen = loginScreen();
        // The token is made current before the result arrives, so the result handler finds u42 as
        // the user.
        AccessToken.setCurrentAccessToken(token("u42", 60000));
        shadowOf(activity).receiveResult(screen, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals("[{\"\":\"u42\"}]", heard().toString());
        // The signed-in id is also saved, and it is read back here through SystemUtils.getString.
        assertEquals("u42", SystemUtils.getString(activity, "", ""));
    }

    @Test
    public void cancelledLoginTellsUnityTheError() {
        activity.acgf_facebookLogin();
        shadowOf(activity).receiveResult(loginScreen(), Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("[{\"\":\"\"}]", heard().toString());
    }

    @Test
    public void validTokenSkipsTheLoginScreen() {
        AccessToken.setCurrentAccessToken(token("u7", 60000));
        activity.acgf_facebookLogin();
        idle();
        // Null means no activity was started for a result, so the current token alone answered
        // Unity.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("[{\"\":\"u7\"}]", heard().toString());
    }

    @Test
    public void isLoginNeedsAnUnexpiredToken() {
        // The three checks cover no token, an expired token and an unexpired token; only the last
        // counts as logged in.
        assertFalse(activity.acgf_firebaseIsLogin());
        AccessToken.setCurrentAccessToken(token("u1", -1000));
        assertFalse(activity.acgf_firebaseIsLogin());
        AccessToken.setCurrentAccessToken(token("u1", 60000));
        assertTrue(activity.acgf_firebaseIsLogin());
    }
}
