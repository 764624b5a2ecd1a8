/*
 * Entry point that starts crash reporting with a debug-enabled config whose sender provider is
 * RxSenderClassProvider, and forwards custom key-value pairs to CrashReport.
 */
package app.trace;

import androidx.annotation.NonNull;
import android.app.Application;
import config.TraceConfig;
import config.TraceConfigBuilder;
import crash.CrashReport;
import logging.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class TraceTool {

    @NonNull
    public static final TraceTool INSTANCE = new TraceTool();

    private TraceTool() {}

    public final void init(@NonNull Application context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Catching Throwable also catches linkage errors, so init never throws when the crash
        // library is absent; only a log line records the failure.
        try {
            TraceConfig config = new TraceConfigBuilder()
                    .enableDebug(true)
                    .setSenderProvider(RxSenderClassProvider.INSTANCE)
                    .build();
            CrashReport.init$default(context, config, false, 4, null);
        } catch (Throwable th) {
            Logger.log$default(Logger.INSTANCE, "TraceTool#init RXTrace library of this ad type is missing", null, 2, null);
        }
    }

    public final void setCustomKey(@NonNull String key, @NonNull String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");

        // Any failure, including CrashReport being unavailable, is swallowed and logged without
        // detail.
        try {
            CrashReport.INSTANCE.putCustomData(key, value);
        } catch (Throwable th) {
            Logger.log$default(Logger.INSTANCE, "", null, 2, null);
        }
    }
}
