// Stand-in for a network SDK that the app only asks for its version (com.unity3d.ads.UnityAds).
package com.unity3d.ads;

public class UnityAds {
    public static String getVersion() {
        return "stand-in";
    }
}
