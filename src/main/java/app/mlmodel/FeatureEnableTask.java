/*
 * Runs FeatureEnabler.enable unless CrashReporter skips this task, and hands any Throwable to
 * CrashReporter instead of letting it escape.
 */
package app.mlmodel;

import features.FeatureEnabler;
import crash.CrashReporter;

final class FeatureEnableTask implements Runnable {
    @Override
    public void run() {
        if (CrashReporter.isSkipped(this)) return;
        try {
            FeatureEnabler.enable();
        } catch (Throwable t) {
            CrashReporter.reportError(t, this);
        }
    }
}
