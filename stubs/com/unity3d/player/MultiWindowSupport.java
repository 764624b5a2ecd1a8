// Stand-in for the Unity engine's multi-window helper (com.unity3d.player.MultiWindowSupport):
// the player keeps running while paused only when the activity is shown in multi-window mode.
package com.unity3d.player;

import android.app.Activity;

public class MultiWindowSupport {
    public static boolean getAllowResizableWindow(Activity activity) {
        return activity.isInMultiWindowMode();
    }
}
