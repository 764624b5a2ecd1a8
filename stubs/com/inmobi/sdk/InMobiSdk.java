// Stand-in for a network SDK that the app only asks for its version (com.inmobi.sdk.InMobiSdk).
package com.inmobi.sdk;

public class InMobiSdk {
    public static String getVersion() {
        return "stand-in";
    }
}
