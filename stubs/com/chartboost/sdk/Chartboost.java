// Stand-in for a network SDK that the app only asks for its version (com.chartboost.sdk.Chartboost).
package com.chartboost.sdk;

public class Chartboost {
    public static String getSDKVersion() {
        return "stand-in";
    }
}
