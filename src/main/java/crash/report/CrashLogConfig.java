package crash.report;

import logging.AndroidLog;

/** Where the crash library's lazy log calls go: on/off for debug lines, the tag and the log writer. */
public final class CrashLogConfig {
    public static boolean enabled = BuildConstants.DEBUG;
    public static String tag = "CrashReport";
    public static AndroidLog logger = new AndroidLog();

    private CrashLogConfig() {
    }
}
