// Stand-in for the Tapjoy SDK (outside code): connect with an SDK key marks the SDK connected (nothing is
// contacted); placements come from getPlacement.
package com.tapjoy;

import android.content.Context;
import android.text.TextUtils;

import java.util.Hashtable;

public class Tapjoy {
    private static Context context;
    private static boolean connected;
    private static String userId;

    public static boolean connect(Context connectContext, String sdkKey, Hashtable<String, ?> flags, TJConnectListener listener) {
        context = connectContext;
        connected = !TextUtils.isEmpty(sdkKey);
        if (listener != null) {
            if (connected) {
                listener.onConnectSuccess();
            } else {
                listener.onConnectFailure();
            }
        }
        return connected;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void setUserID(String id) {
        userId = id;
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(context, placementName, listener);
    }

    public static String getVersion() {
        return "stand-in";
    }
}
