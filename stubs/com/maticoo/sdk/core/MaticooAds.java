// Stand-in for a network SDK (com.maticoo.sdk.core.MaticooAds) that the app only tells of activity pause/resume.
package com.maticoo.sdk.core;

import android.app.Activity;

public class MaticooAds {
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
