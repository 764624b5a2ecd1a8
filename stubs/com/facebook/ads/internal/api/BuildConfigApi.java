// Stand-in for a network SDK that the app only asks for its version (com.facebook.ads.internal.api.BuildConfigApi).
package com.facebook.ads.internal.api;

public class BuildConfigApi {
    public static String getVersionName(android.content.Context context) {
        return "stand-in";
    }
}
