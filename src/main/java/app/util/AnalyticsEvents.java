/*
 * Holds shared string constants, each built once by an R.StringDecoder.decode call when the class
 * is initialized, so the first access to any field runs all of those calls in declaration order.
 * Most fields are final; ON_RESUME_FLAGGED reuses an earlier constant instead of decoding its own,
 * and the three VALUE_ fields stay writable.
 */
package app.util;

public class AnalyticsEvents {


    /**
     * Static initializers run from top to bottom, so a field that refers to another, as
     * ON_RESUME_FLAGGED does, must be declared after it.
     */
    public static final String INIT_LAUNCHER_PAGE = R.StringDecoder.decode(new byte[]{}, "");
    public static final String NEW_USER_INIT_LAUNCHER_PAGE = R.StringDecoder.decode(new byte[]{}, "");
    public static final String LAUNCHER_TIME = R.StringDecoder.decode(new byte[]{}, "");
    public static final String NEW_USER_LAUNCHER_TIME = R.StringDecoder.decode(new byte[]{}, "");
    public static final String NEW_USER_ON_RESUME = R.StringDecoder.decode(new byte[]{}, "");
    public static final String ON_RESUME = R.StringDecoder.decode(new byte[]{}, "");
    /**
     * Assigned from NEW_USER_ON_RESUME rather than decoded separately, so both names hold the same
     * String object and compare equal with == as well as equals.
     */
    public static final String ON_RESUME_FLAGGED = NEW_USER_ON_RESUME;
    public static final String IDFA_FETCHED = R.StringDecoder.decode(new byte[]{}, "");
    public static final String PUSH_CLICK = R.StringDecoder.decode(new byte[]{}, "");
    public static final String PUSH_RECEIVER = R.StringDecoder.decode(new byte[]{}, "");
    public static final String EMPTY = R.StringDecoder.decode(new byte[]{}, "");

    public static final String VIDEO_SDK_REQUEST = R.StringDecoder.decode(new byte[]{}, "");
    public static final String VIDEO_SDK_IMPRESSION = R.StringDecoder.decode(new byte[]{}, "");
    public static final String VIDEO_SDK_REWARDED = R.StringDecoder.decode(new byte[]{}, "");
    public static final String VIDEO_SDK_CLICK = R.StringDecoder.decode(new byte[]{}, "");

    public static final String INTERSTITIAL_SDK_REQUEST = R.StringDecoder.decode(new byte[]{}, "");
    public static final String INTERSTITIAL_SDK_IMPRESSION = R.StringDecoder.decode(new byte[]{}, "");
    public static final String INTERSTITIAL_SDK_CLICK = R.StringDecoder.decode(new byte[]{}, "");

    public static final String BANNER_SDK_REQUEST = R.StringDecoder.decode(new byte[]{}, "");
    public static final String BANNER_SDK_IMPRESSION = R.StringDecoder.decode(new byte[]{}, "");
    public static final String BANNER_SDK_CLICK = R.StringDecoder.decode(new byte[]{}, "");

    public static final String OS_ARCH = R.StringDecoder.decode(new byte[]{}, "");



    public static final String USER_LAUNCHER_STEP = R.StringDecoder.decode(new byte[]{}, "");
    public static final String USER_LAUNCHER_APP_START = R.StringDecoder.decode(new byte[]{}, "");
    public static final String USER_LAUNCHER_APP_GAME_START = R.StringDecoder.decode(new byte[]{}, "");

    /**
     * Unlike the fields above, these are not final, so any code can replace them at run time and
     * readers see whatever was last assigned.
     */
    public static String VALUE_S = R.StringDecoder.decode(new byte[]{}, "");
    public static String VALUE_T = R.StringDecoder.decode(new byte[]{}, "");
    public static String VALUE_I = R.StringDecoder.decode(new byte[]{}, "");



}
