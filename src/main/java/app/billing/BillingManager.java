/*
 * Singleton front end for billing that owns one BillingClientManager created by init and registers
 * itself as that manager's listener. It routes purchase callbacks to AppHolder.billingListener and
 * AnalyticsApi. setSkus records which product ids are in-app items and which are subscriptions and
 * starts the detail queries, and onPurchaseUpdated uses those two sets to pick the listener
 * method. init must run first: some methods return early while billingService is null, but the
 * price getters, requestPurchase and isSubscribed dereference it directly. destroy releases the
 * manager and clears the reference.
 */
package app.billing;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArraySet;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import org.json.JSONObject;

import analytics.AnalyticsApi;
import util.StringDecoder;

class BillingManager implements BillingClientManager.BillingClientListener {

    private static String TAG = "";
    static {
        TAG = (StringDecoder.decode(new byte[]{}, ""));
    }
    /**
     * Returns the single instance held by Holder; the JVM creates it the first time Holder is
     * accessed.
     */
    public static BillingManager getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        static final BillingManager instance = new BillingManager();
    }

    /**
     * Null before init and after destroy; the methods that check it do nothing during that time.
     */
    private BillingClientManager billingService;

    /**
     * All four start at these values; queryDetails clears the matching supported flag when it
     * issues a detail query, and isBillingInitSuccess reads all four.
     */
    boolean inAppSupported = true;
    boolean subsSupported = true;
    boolean inAppPending = false;
    boolean subsPending = false;
    /**
     * Product ids passed to setSkus. onPurchaseUpdated notifies only for ids found here. Because
     * these are sets, duplicates collapse, and ids from earlier calls are kept.
     */
    private Set<String> iapSkus = new ArraySet<>();
    private Set<String> subsSkus = new ArraySet<>();

    private BillingManager() {

    }

    /**
     * Either array may be null or empty, which skips that kind. Ids are stored even when
     * queryDetails then returns early because there is no connection.
     */
    public void setSkus(String[] iapSkus, String[] subsSkus) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if (iapSkus != null && iapSkus.length > 0) {
            this.iapSkus.addAll(Arrays.asList(iapSkus));
            queryDetails(StringDecoder.decode(new byte[]{}, ""), iapSkus);
        }
        if (subsSkus != null && subsSkus.length > 0) {
            this.subsSkus.addAll(Arrays.asList(subsSkus));
            queryDetails(StringDecoder.decode(new byte[]{}, ""), subsSkus);
        }
    }

    private void queryDetails(String type, String[] productIds) {
        if (this.billingService == null) {
            return;
        }
        // connectionState holds the last setup response code stored by SetupFinishedCallback, so a
        // negative setup code blocks every detail query.
        if (this.billingService.getConnectionState() <= -1) {
            return;
        }
        ArrayList<String> ids = new ArrayList<>(Arrays.asList(productIds));
        // Compares type with a fixed decoded constant. A match clears inAppSupported, and any
        // other type clears subsSupported.
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, ""), type)) {
            this.inAppSupported = false;
        } else {
            this.subsSupported = false;
        }
        this.billingService.querySkuDetails(type, ids, new ItemDetailsListener(this, type));
    }

    public void init(Activity act) {
        this.billingService = new BillingClientManager(act, this);
    }

    @Override
    public void onResponseCode(int responseCode) {
        AppHolder.billingListener.onBillingPurchasesResult(responseCode);
    }

    @Override
    public void onPurchaseUpdated(Purchase purchase) {
        // Only the first product id is used, so a purchase listing several ids is classified by
        // its first id alone.
        ArrayList<String> products = purchase.getSkus();
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + products);
        if (products.isEmpty()) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        String productId = products.get(0);
        DebugLog.logDebug(TAG, StringDecoder.decode(new byte[]{}, "") + purchase.toString());
        if (TextUtils.isEmpty(productId)) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        // Subscriptions are checked first and need both the manager's subscription test and a
        // known subscription id. Otherwise the id must be a known in-app id, and an unknown id
        // fires no callback.
        if (this.billingService.isSubscriptionPurchase(purchase) && this.subsSkus.contains(productId)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            AnalyticsApi.logUserEventCount(StringDecoder.decode(new byte[]{}, ""), 1, true);
            String originalJson  = "";
            // Adds one extra field holding the app's package name to the original JSON. If parsing
            // or the put fails, the listener receives an empty string, not the raw JSON.
            try {
                JSONObject json = new JSONObject(purchase.getOriginalJson());
                json.put(StringDecoder.decode(new byte[]{}, ""), AppHolder.activity.getPackageName());
                originalJson = json.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppHolder.billingListener.onBillingSubscribePurchased(originalJson);
        } else if (this.iapSkus.contains(productId)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            AnalyticsApi.logUserEventCount(StringDecoder.decode(new byte[]{}, ""), 1, true);
            // In-app purchases pass the unmodified original JSON together with the purchase
            // signature.
            AppHolder.billingListener.onBillingIapPurchased(purchase.getOriginalJson(), purchase.getSignature());
        }
    }

    @Override
    public void onProductsUpdated() {
    }

    @Override
    public void onSkuResult(String sku, int responseCode) {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + sku + StringDecoder.decode(new byte[]{}, "") + responseCode);
    }

    public boolean isSubscription(String productId) {
        return this.billingService != null && this.billingService.isSubscription(productId);
    }

    /**
     * Example: when connected after setSkus sent the in-app query, inAppSupported is false, so
     * success is false and the result is true only if both pending flags are true.
     */
    public boolean isBillingInitSuccess() {
        boolean connected = this.billingService != null && this.billingService.isConnected();
        boolean success = this.inAppSupported && this.subsSupported;
        boolean finish = this.inAppPending && this.subsPending;
        boolean result = this.billingService != null && connected && (success || finish);
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + result + StringDecoder.decode(new byte[]{}, "") + connected + StringDecoder.decode(new byte[]{}, "") + this.inAppSupported + StringDecoder.decode(new byte[]{}, "") + this.subsSupported + StringDecoder.decode(new byte[]{}, "") + this.inAppPending + StringDecoder.decode(new byte[]{}, "") + this.subsPending);
        return result;
    }

    public long getProductPriceMicros(String productId) {
        return this.billingService.getProductPriceMicros(productId);
    }

    public String getProductCurrencyCode(String productId) {
        return this.billingService.getProductCurrencyCode(productId);
    }

    public String getProductPrice(String productId) {
        return this.billingService.getProductPrice(productId);
    }

    public String getProductOriginalPrice(String productId) {
        return this.billingService.getProductOriginalPrice(productId);
    }

    /**
     * Runs only when connectionState is exactly 0, the OK setup code, and then passes two fixed
     * decoded strings to consumePurchase in turn.
     */
    public void queryPurchaseHistory() {
        if (this.billingService == null) {
            return;
        }
        if (this.billingService.getConnectionState() != 0) {
            return;
        }
        this.billingService.consumePurchase(StringDecoder.decode(new byte[]{}, ""));
        this.billingService.consumePurchase(StringDecoder.decode(new byte[]{}, ""));
    }

    /**
     * Requires init first; returns whatever launchBillingFlow reports and logs it.
     */
    public boolean requestPurchase(String productId, String type, String sign) {
        boolean result = this.billingService.launchBillingFlow(productId, type, sign);
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") +result);
        return result;
    }

    public boolean isSubscribed(String skuId) {
        boolean result = this.billingService.purchase(skuId);
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") +result);
        return result;
    }

    public void onResume(Activity act) {

    }

    /**
     * A second call finds the field null and does nothing; init must run again before any other
     * method is used.
     */
    public void destroy(Activity act) {
        if (this.billingService != null) {
            this.billingService.destroy();
            this.billingService = null;
        }
    }
}
