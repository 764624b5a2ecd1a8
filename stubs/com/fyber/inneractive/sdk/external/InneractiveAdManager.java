// Stand-in for a network SDK that the app only asks for its version (com.fyber.inneractive.sdk.external.InneractiveAdManager).
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    public static String getVersion() {
        return "stand-in";
    }
}
