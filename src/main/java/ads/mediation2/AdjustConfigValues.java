/*
 * Static configuration strings, each set by StringDecoder.decode in the static initializer.
 * Boolean checks compare them against each other, the device API level, or the app's package name.
 */
package ads.mediation2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import codec.StringDecoder;

public class AdjustConfigValues {
    public static String expectedPackageName = "";

    public static String did = "";
    public static String fid = "";

    /**
     * These literal defaults apply only until the static block below overwrites them, which
     * happens before any outside code can read them.
     */
    public static String mode = "all";

    public static String currentSetting = "";
    public static String offSetting = "off";

    static {
        expectedPackageName = StringDecoder.decode(new byte[]{}, "");

        did = StringDecoder.decode(new byte[]{}, "");
        fid = StringDecoder.decode(new byte[]{}, "");

        mode = StringDecoder.decode(new byte[]{}, "");
        currentSetting = StringDecoder.decode(new byte[]{}, "");
        offSetting = StringDecoder.decode(new byte[]{}, "");
    }

    public static final String CONFIG_VALUE = StringDecoder.decode(new byte[]{}, "");
    private static String pendingValue = StringDecoder.decode(new byte[]{}, "");

    public static boolean isEnvironmentMatch() {
        // True when the two stored settings hold equal strings, including both being null.
        return TextUtils.equals(offSetting, currentSetting);
    }

    public static boolean isModeAll() {
        return TextUtils.equals(StringDecoder.decode(new byte[]{}, ""), mode);
    }

    public static boolean isIdMatch() {
        return TextUtils.equals(fid, did);
    }

    public static boolean isLollipopOrLater() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }

        // Compares currentSetting with itself, which is always true, so the result depends only on
        // the API level being 21 or higher.
        return TextUtils.equals(currentSetting, currentSetting);
    }

    public static boolean isEnabled() {
        return true;
    }

    public static boolean isSamePackage(Context context) {
        // The context must be non-null; returns true only when the app's package name equals the
        // stored expected name.
        return TextUtils.equals(expectedPackageName, context.getPackageName());
    }

    public static String getDefaultValue() {
        return StringDecoder.decode(new byte[]{}, "");
    }
}
