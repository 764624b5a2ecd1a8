package app.ads5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.share.Sharer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Each callback, handed to a graph request, tells its listener when the request completes: the wrapper passes the
// response on, the handler says done, the profile list loader hands over what it parsed and the user info loader
// the record. The list and user info keys are hidden strings ("" or unreadable bytes at run time) that the answer
// has not, so the list comes back empty and the record null.
@RunWith(RobolectricTestRunner.class)
public class GraphCallbacksTest {
    @After
    public void signOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    @Test
    public void graphCallbacksTellTheirListeners() {
        AccessToken token = new AccessToken("t", "user-1", new Date(System.currentTimeMillis() + 60000));
        AccessToken.setCurrentAccessToken(token);
        List<Object> heard = new ArrayList<>();
        GraphRequest.newGraphPathRequest(token, "me", new ResultCallbackWrapper(heard::add).getCallback()).executeAsync();
        GraphRequest.newGraphPathRequest(token, "me", new CompletionHandler(() -> heard.add("done")).getCallback()).executeAsync();
        GraphRequest.newGraphPathRequest(token, "me", new ProfileListLoader(heard::add).getCallback()).executeAsync();
        GraphRequest.newGraphPathRequest(token, "me", new UserInfoLoader(heard::add).getCallback()).executeAsync();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, heard.size());
        assertEquals("user-1", ((GraphResponse) heard.get(0)).getJSONObject().optString("id"));
        assertEquals("done", heard.get(1));
        assertEquals(Collections.emptyList(), heard.get(2));
        assertNull(heard.get(3));

        // a failed request (no JSON answer) still tells both loaders
        heard.clear();
        GraphRequest.newGraphPathRequest(token, "ads", new ProfileListLoader(heard::add).getCallback()).executeAsync();
        GraphRequest.newGraphPathRequest(token, "ad", new UserInfoLoader(heard::add).getCallback()).executeAsync();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(Collections.emptyList(), null), heard);
    }

    @Test
    public void shareCompletesOnlyOnSuccess() {
        int[] done = {0};
        FacebookCallback<Sharer.Result> callback = new CompletionHandler(() -> done[0]++).getShareCallback();
        callback.onCancel();
        callback.onError(new FacebookException("failed"));
        assertEquals(0, done[0]);
        callback.onSuccess(new Sharer.Result());
        assertEquals(1, done[0]);
    }
}
