/*
 * Static helpers that log through CrashLogConfig.logger under CrashLogConfig.tag. The message is
 * passed as a Function0 and invoked only at the moment of logging. Only debugLazy checks
 * CrashLogConfig.enabled first. The info, warn and error variants always build their message and
 * log it.
 */
package logging;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import crash.report.CrashLogConfig;

import kotlin.jvm.functions.Function0;

public final class LoggerKt {

    public static final void debugLazy(@NonNull Function0<String> messageGenerator) {
        Intrinsics.checkNotNullParameter(messageGenerator, "messageGenerator");
        // When disabled, the generator is never invoked, so building a costly debug message costs
        // nothing.
        if (CrashLogConfig.enabled) {
            CrashLogConfig.logger.debug(CrashLogConfig.tag, messageGenerator.invoke());
        }

    }

    public static final void errorLazyWithThrowable(@NonNull Throwable throwable, @NonNull Function0<String> messageGenerator) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Intrinsics.checkNotNullParameter(messageGenerator, "messageGenerator");
        // No enabled check here, so errors are logged even when debug logging is off.
        CrashLogConfig.logger.errorWithThrowable(CrashLogConfig.tag, messageGenerator.invoke(), throwable);

    }

    public static final void errorLazy(@NonNull Function0<String> messageGenerator) {
        Intrinsics.checkNotNullParameter(messageGenerator, "messageGenerator");
        CrashLogConfig.logger.error(CrashLogConfig.tag, messageGenerator.invoke());

    }

    public static final void warnLazyWithThrowable(@NonNull Throwable throwable, @NonNull Function0<String> messageGenerator) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Intrinsics.checkNotNullParameter(messageGenerator, "messageGenerator");
        // The message is built before the call, so an exception thrown by the generator escapes
        // and nothing is logged.
        CrashLogConfig.logger.warnWithThrowable(CrashLogConfig.tag, messageGenerator.invoke(), throwable);

    }

    public static final void infoLazy(@NonNull final Function0<String> messageGenerator) {
        Intrinsics.checkNotNullParameter(messageGenerator, "messageGenerator");
        // Logged unconditionally, as are the warn and error helpers.
        CrashLogConfig.logger.info(CrashLogConfig.tag, messageGenerator.invoke());

    }

    public static final void warnLazy(@NonNull final Function0<String> messageGenerator) {
        Intrinsics.checkNotNullParameter(messageGenerator, "messageGenerator");
        CrashLogConfig.logger.warn(CrashLogConfig.tag, messageGenerator.invoke());

    }
}
