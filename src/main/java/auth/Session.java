package auth;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

// The signed-in user's session: runs graph requests for the current access token
public class Session {
    private Session() {
    }

    // Requests the profile of the current user and hands the response to the callback
    public static void execute(GraphRequest.Callback callback) {
        GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), "me", callback).executeAsync();
    }
}
