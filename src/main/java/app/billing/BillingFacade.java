/*
 * Exposes static entry points that forward billing calls to the BillingManager singleton, so
 * callers never hold a manager reference. init must run first: it stores the activity and listener
 * in AppHolder and initialises the manager. launchBillingFlow later reads AppHolder.activity to
 * post a PurchaseTask onto the UI thread. Price, currency and subscription lookups are synchronous
 * calls to the manager, keyed by product id.
 */
package app.billing;

import android.app.Activity;
import android.util.Log;

import analytics.AnalyticsApi;

import codec.StringDecoder;

public class BillingFacade {

    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    public static void onDestroy(final Activity activity) {
        BillingManager.getInstance().destroy(activity);
    }

    public static void init(Activity activity, PurchaseListener billingListener) {
        // Debug logging is switched on only when the app is built as debuggable.
        DebugLog.setDebug(AppUtils.isDebug(activity));
        // The activity is stored before the manager starts because launchBillingFlow dereferences
        // AppHolder.activity, so init must precede any purchase.
        AppHolder.activity = activity;
        AppHolder.billingListener = billingListener;
        BillingManager.getInstance().init(activity);

        // Sends an analytics event at the end of init whose payload is the fixed map built in
        // DefaultConfigMap.
        final DefaultConfigMap defaultConfigMap = new DefaultConfigMap();
        AnalyticsApi.logMapEventDefault(StringDecoder.decode(new byte[]{}, ""), defaultConfigMap);
    }

    public static String getProductOriginalPrice(String productId) {
        return BillingManager.getInstance().getProductOriginalPrice(productId);
    }

    public static String getProductPrice(String productId) {
        return BillingManager.getInstance().getProductPrice(productId);
    }

    public static String getProductCurrencyCode(String productId) {
        return BillingManager.getInstance().getProductCurrencyCode(productId);
    }

    public static boolean isSubscription(String productId) {
        final boolean isSubscription = BillingManager.getInstance().isSubscription(productId);

        // Logs the product id together with the lookup result at verbose level.
        Log.v(TAG, productId + StringDecoder.decode(new byte[]{}, "") + isSubscription);

        return isSubscription;
    }

    public static long getProductPriceMicros(String productId) {
        return BillingManager.getInstance().getProductPriceMicros(productId);
    }

    public static boolean isBillingInitSuccess() {
        return BillingManager.getInstance().isBillingInitSuccess();
    }

    public static void launchBillingFlow(String productId) {
        // Both token arguments are passed as empty strings, which reach requestPurchase unchanged.
        launchBillingFlow(productId, "", "");
    }

    public static void onLoginSuccess(String deviceId) {
        AppHolder.fallbackText = deviceId;
    }

    public static void onResume(Activity activity) {
        BillingManager.getInstance().onResume(activity);
    }

    public static void queryProductDetails(String[] inAppSkus, String[] subsSkus) {
        // Despite the method name, this call only hands the two SKU lists to the manager.
        BillingManager.getInstance().setSkus(inAppSkus, subsSkus);
    }

    public static void queryPurchaseHistory() {
        BillingManager.getInstance().queryPurchaseHistory();
    }

    public static void launchBillingFlow(String productId, String oldSkuPurchaseToken, String replacementSkuPurchaseToken) {
        // Posts a PurchaseTask so the request runs on the activity's UI thread rather than the
        // caller's thread.
        AppHolder.activity.runOnUiThread(new PurchaseTask(productId, oldSkuPurchaseToken, replacementSkuPurchaseToken));
    }

}
