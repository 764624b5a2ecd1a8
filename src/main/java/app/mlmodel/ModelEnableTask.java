/*
 * Runs DefaultFeatureEnabler.enable unless CrashReporter skips this task, and hands any Throwable
 * to CrashReporter instead of letting it escape.
 */
package app.mlmodel;

import defaults.DefaultFeatureEnabler;
import crash.CrashReporter;

final class ModelEnableTask implements Runnable {
    @Override
    public void run() {
        if (CrashReporter.isSkipped(this)) return;
        try {
            DefaultFeatureEnabler.enable();
        } catch (Throwable t) {
            CrashReporter.reportError(t, this);
        }
    }
}
