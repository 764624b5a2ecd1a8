/*
 * Static slots shared package-wide; ItemDetailsListener reads billingListener from here.
 */
package app.billing;

import android.app.Activity;

public class AppHolder {
    public static Activity activity;

    public static String fallbackText = "";

    public static PurchaseListener billingListener;
}
