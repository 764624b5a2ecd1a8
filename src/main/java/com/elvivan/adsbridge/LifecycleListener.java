/*
 * Base callback type with empty hooks for app attach and activity pause and resume; subclasses
 * override only the events they need.
 */
package com.elvivan.adsbridge;

import android.app.Activity;

public class LifecycleListener {
    public void onAppAttached(App app) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }
}
