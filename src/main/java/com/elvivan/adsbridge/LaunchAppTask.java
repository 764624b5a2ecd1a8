/*
 * Runnable that launches the captured package through SystemUtils. It uses the activity held in
 * AttributionState when it runs, not when it is built.
 */
package com.elvivan.adsbridge;

import attribution.AttributionState;

import app.util.SystemUtils;

final class LaunchAppTask implements Runnable {
    final String packageName;

    LaunchAppTask(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void run() {
        SystemUtils.launchApp(AttributionState.activity, packageName);
    }
}
