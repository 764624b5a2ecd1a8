/*
 * Fixed values shared by crash-report code, such as the suffix for stored stack-trace files, an
 * attempt limit, and the charset and buffer size used for I/O.
 */
package crash.report;

import androidx.annotation.NonNull;

public final class CrashConstants {
    @NonNull
    public static final String STACK_TRACE_SUFFIX = ".stacktrace";
    public static final int MAX_ATTEMPTS = 5;
    @NonNull
    public static final String DEFAULT_PREFIX = "";
    @NonNull
    public static final String DEFAULT_SEPARATOR = "";
    @NonNull
    public static final String CHARSET_NAME = "UTF-8";
    public static final int BUFFER_SIZE = 8192;
    @NonNull
    public static final CrashConstants INSTANCE = new CrashConstants();
}
