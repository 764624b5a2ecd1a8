// Stand-in for a network SDK that the app only asks for its version (com.ironsource.mediationsdk.utils.IronSourceUtils).
package com.ironsource.mediationsdk.utils;

public class IronSourceUtils {
    public static String getSDKVersion() {
        return "stand-in";
    }
}
