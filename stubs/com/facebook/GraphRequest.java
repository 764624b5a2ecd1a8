// Stand-in for the Facebook SDK: a graph request. It has no server; the "me" path answers with the id of the
// user the request's token signs in (only while that token is current and unexpired), another path with the JSON
// that a test gave for it (answerPath); anything else fails.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private static final Map<String, JSONObject> ANSWERS = new HashMap<>();

    private final AccessToken accessToken;
    private final String graphPath;
    private final Callback callback;

    private GraphRequest(AccessToken accessToken, String graphPath, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    /** Test call: the graph answers this path with this JSON from now on (null: it answers nothing). */
    public static synchronized void answerPath(String graphPath, JSONObject json) {
        ANSWERS.put(graphPath, json);
    }

    public static GraphRequest newGraphPathRequest(AccessToken accessToken, String graphPath, Callback callback) {
        return new GraphRequest(accessToken, graphPath, callback);
    }

    public GraphResponse executeAndWait() {
        return new GraphResponse(answer());
    }

    public void executeAsync() {
        final GraphResponse response = new GraphResponse(answer());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(response);
                }
            }
        });
    }

    private JSONObject answer() {
        if (!"me".equals(graphPath)) {
            synchronized (GraphRequest.class) {
                return ANSWERS.get(graphPath);
            }
        }
        AccessToken current = AccessToken.getCurrentAccessToken();
        if (accessToken == null || accessToken != current || accessToken.isExpired()) {
            return null;
        }
        try {
            return new JSONObject().put("id", accessToken.getUserId());
        } catch (JSONException e) {
            return null;
        }
    }
}
