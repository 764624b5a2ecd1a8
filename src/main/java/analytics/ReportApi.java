/*
 * Shared reporting constants: FLUSH_WHAT, the message code that both handler classes react to, and
 * path strings decoded at class load. It also keeps a process-wide active uid that callers can
 * compare with baseUid.
 */
package analytics;

import android.text.TextUtils;

import codec.StringDecoder;

public class ReportApi {
    public static final int FLUSH_WHAT = 1;
    private static String activeUid;
    public static String baseUid;
    public static final String DEFAULT_TAG;

    public static final String REPORT_EVENTS_PATH;
    public static final String MSGID_PATH;
    public static final String USER_MSGID_PATH;
    public static final String USER_REPORT_PATH;

    static {
        baseUid = "";
        REPORT_EVENTS_PATH = StringDecoder.decode(new byte[]{}, "");
        MSGID_PATH = StringDecoder.decode(new byte[]{}, "");
        USER_MSGID_PATH = StringDecoder.decode(new byte[]{}, "");
        USER_REPORT_PATH = StringDecoder.decode(new byte[]{}, "");
        baseUid = StringDecoder.decode(new byte[]{}, "");
        DEFAULT_TAG = StringDecoder.decode(new byte[]{}, "");
        activeUid = "";
    }

    /**
     * TextUtils.equals also counts two nulls as equal, so a null active uid gives true only if
     * baseUid is null too.
     */
    public static boolean isUidDefault() {
        return TextUtils.equals(activeUid, baseUid);
    }

    public static String getActiveUid() {
        return activeUid;
    }

    public static void setActiveUid(String uid) {
        activeUid = uid;
    }
}
