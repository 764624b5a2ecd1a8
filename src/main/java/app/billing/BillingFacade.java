package app.billing;

import android.app.Activity;
import android.util.Log;

import analytics.AnalyticsApi;

import codec.StringDecoder;

public class BillingFacade {

    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    public static void attachActivity(final Activity activity) {
        BillingManager.getInstance().destroy2(activity);
    }

    public static void init(Activity activity, PurchaseListener billingListener) {
        DebugLog.setDebug(AppUtils.isDebug(activity));
        AppHolder.activity = activity;
        AppHolder.billingListener = billingListener;
        BillingManager.getInstance().init(activity);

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
        return BillingManager.getInstance().getProductTitle(productId);
    }

    public static boolean isSubscription(String productId) {
        final boolean hasSku = BillingManager.getInstance().hasSku(productId);

        Log.v(TAG, productId + StringDecoder.decode(new byte[]{}, "") + hasSku);

        return hasSku;
    }

    public static long getProductPriceMicros(String productId) {
        return BillingManager.getInstance().getPurchaseTime(productId);
    }

    public static boolean isBillingInitSuccess() {
        return BillingManager.getInstance().isBillingInitSuccess();
    }

    public static void launchBillingFlow(String productId) {
        launchBillingFlow(productId, "", "");
    }

    public static void onLoginSuccess(String deviceId) {
        AppHolder.fallbackText = deviceId;
    }

    public static void onResume(Activity activity) {
        BillingManager.getInstance().onResume(activity);
    }

    public static void queryProductDetails(String[] INAPP_SKUS, String[] SUBS_SKUS) {
        BillingManager.getInstance().setSkus(INAPP_SKUS, SUBS_SKUS);
    }

    public static void queryPurchaseHistory() {
        BillingManager.getInstance().queryPurchaseHistory();
    }

    public static void launchBillingFlow(String productId, String oldSkuPurchaseToken, String replacementSkuPurchaseToken) {
        AppHolder.activity.runOnUiThread(new PurchaseTask(productId, oldSkuPurchaseToken, replacementSkuPurchaseToken));
    }

}
