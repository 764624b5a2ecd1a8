/*
 * Four decoded package-name constants, plus a check of the running app's package against two
 * names.
 */
package app.billing;

import android.content.Context;
import android.text.TextUtils;

import util.StringDecoder;

public final class BillingConstants{


    /**
     * Decodes its own two names on each call rather than reading the fields below;
     * TextUtils.equals also treats two nulls as equal.
     */
    public static boolean isBillingTestPackName(Context context) {
        return TextUtils.equals(StringDecoder.decode(new byte[]{}, ""), context.getPackageName()) || TextUtils.equals(StringDecoder.decode(new byte[]{}, ""), context.getPackageName());
    }

    public final static String billingTestPackName1 =
            StringDecoder.decode(new byte[]{}, "");
    public final static String billingTestPackName2 =
            StringDecoder.decode(new byte[]{}, "");
    public final static String billingTestPackName3 =
            StringDecoder.decode(new byte[]{}, "");
    public final static String billingTestPackName4 =
            StringDecoder.decode(new byte[]{}, "");}
