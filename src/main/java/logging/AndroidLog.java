/*
 * Instance wrapper over android.util.Log with one method for each priority level: debug, info,
 * verbose, warn and error, each with and without an attached throwable. Every method first rejects
 * null arguments through Kotlin's Intrinsics checks and then delegates to the matching Log call.
 * Each returns that call's result unchanged.
 */
package logging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class AndroidLog {

    /**
     * Log.d returns the number of bytes written, which is passed through. The null checks fail
     * with an exception naming the parameter instead of letting a null reach the platform logger.
     */
    public final int debug(@NonNull String tag, @NonNull String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        return Log.d(tag, msg);
    }

    public final int error(@NonNull String tag, @NonNull String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        return Log.e(tag, msg);
    }

    public final int info(@NonNull String tag, @NonNull String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        return Log.i(tag, msg);
    }

    public final int verbose(@NonNull String tag, @NonNull String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        return Log.v(tag, msg);
    }

    public final int warn(@NonNull String tag, @NonNull String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        return Log.w(tag, msg);
    }

    /**
     * The throwable overloads let Log append the exception's stack trace after the message.
     */
    public final int debugWithThrowable(@NonNull String tag, @NonNull String msg, @NonNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(throwable, "");
        return Log.d(tag, msg, throwable);
    }

    public final int errorWithThrowable(@NonNull String tag, @NonNull String msg, @NonNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(throwable, "");
        return Log.e(tag, msg, throwable);
    }

    public final int infoWithThrowable(@NonNull String tag, @NonNull String msg, @NonNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(throwable, "");
        return Log.i(tag, msg, throwable);
    }

    public final int verboseWithThrowable(@NonNull String tag, @NonNull String msg, @NonNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(throwable, "");
        return Log.v(tag, msg, throwable);
    }

    public final int warnWithThrowable(@NonNull String tag, @NonNull String msg, @NonNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(throwable, "");
        return Log.w(tag, msg, throwable);
    }

    /**
     * Logs only the throwable at warn level, with no message text.
     */
    public final int warnWithThrowableOnly(@NonNull String tag, @NonNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(throwable, "");
        return Log.w(tag, throwable);
    }

    @Nullable
    public final String stackTraceToString(@NonNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "");
        return Log.getStackTraceString(throwable);
    }
}
