package logging;

import annotations.NonNull2;
import annotations.Nullable2;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class AndroidLog {

    public final int debug(@NonNull2 String tag, @NonNull2 String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        return Log.d(tag, msg);
    }

    public final int error(@NonNull2 String tag, @NonNull2 String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        return Log.e(tag, msg);
    }

    public final int info(@NonNull2 String tag, @NonNull2 String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        return Log.i(tag, msg);
    }

    public final int verbose(@NonNull2 String tag, @NonNull2 String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        return Log.v(tag, msg);
    }

    public final int warn(@NonNull2 String tag, @NonNull2 String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        return Log.w(tag, msg);
    }

    public final int debugWithThrowable(@NonNull2 String tag, @NonNull2 String msg, @NonNull2 Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(throwable, "");
        return Log.d(tag, msg, throwable);
    }

    public final int errorWithThrowable(@NonNull2 String tag, @NonNull2 String msg, @NonNull2 Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(throwable, "");
        return Log.e(tag, msg, throwable);
    }

    public final int infoWithThrowable(@NonNull2 String tag, @NonNull2 String msg, @NonNull2 Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(throwable, "");
        return Log.i(tag, msg, throwable);
    }

    public final int verboseWithThrowable(@NonNull2 String tag, @NonNull2 String msg, @NonNull2 Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(throwable, "");
        return Log.v(tag, msg, throwable);
    }

    public final int warnWithThrowable(@NonNull2 String tag, @NonNull2 String msg, @NonNull2 Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(throwable, "");
        return Log.w(tag, msg, throwable);
    }

    public final int warnWithThrowableOnly(@NonNull2 String tag, @NonNull2 Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(throwable, "");
        return Log.w(tag, throwable);
    }

    @Nullable2
    public final String stackTraceToString(@NonNull2 Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "");
        return Log.getStackTraceString(throwable);
    }
}
