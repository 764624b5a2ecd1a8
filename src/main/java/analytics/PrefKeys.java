/*
 * Holds string constants, each produced by StringDecoder, that other classes use as names for
 * values kept in preferences.
 */
package analytics;

import codec.StringDecoder;

public class PrefKeys {
    public static final String KEY_URL_PREFIX;
    public static final String KEY_UID;
    public static final String KEY_MSG_ID;
    public static final String KEY_WSS_URL;
    public static final String KEY_PLACEHOLDER;
    public static final String KEY_APP_PAUSE_TIME;
    public static final String MM2_KEY_UID_LONG;
    public static final String MM2_KEY_UID_TOKEN;
    public static final String MM2_KEY_MM2_WSS_URL_PREFIX;
    public static final String KEY_IDFA;

    static {
        // All ten constants are assigned once, when the class is first loaded. Every reader
        // therefore sees the same values, and because the fields are final they cannot be
        // reassigned later.
        KEY_URL_PREFIX = StringDecoder.decode(new byte[]{}, "");
        KEY_UID = StringDecoder.decode(new byte[]{}, "");
        KEY_MSG_ID = StringDecoder.decode(new byte[]{}, "");
        KEY_WSS_URL = StringDecoder.decode(new byte[]{}, "");
        KEY_PLACEHOLDER = StringDecoder.decode(new byte[]{}, "");
        KEY_APP_PAUSE_TIME = StringDecoder.decode(new byte[]{}, "");
        MM2_KEY_UID_LONG = StringDecoder.decode(new byte[]{}, "");
        MM2_KEY_UID_TOKEN = StringDecoder.decode(new byte[]{}, "");
        MM2_KEY_MM2_WSS_URL_PREFIX = StringDecoder.decode(new byte[]{}, "");
        KEY_IDFA = StringDecoder.decode(new byte[]{}, "");
    }
}
