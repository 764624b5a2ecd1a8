// Stand-in for a network SDK that the app only asks for its version (com.adcolony.sdk.AdColony).
package com.adcolony.sdk;

public class AdColony {
    public static String getSDKVersion() {
        return "stand-in";
    }
}
