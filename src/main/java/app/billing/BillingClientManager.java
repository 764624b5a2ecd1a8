/*
 * Wraps a Play Billing client for one activity: it starts connecting in the constructor, caches
 * SkuDetails for price lookups and purchase launches, and settles incoming purchases. Public
 * requests such as queryPurchases, startPurchase, consumePurchase and querySkuDetails go through
 * runWhenReady, which runs the task at once when the ready flag is set and otherwise opens a new
 * connection that carries the task to SetupFinishedCallback. Purchases reach onPurchasesUpdated
 * either from the library or replayed by handlePurchaseQueryResult, and handlePurchase
 * acknowledges subscriptions and consumes everything else. Every read of productDetailsMap is
 * synchronized on the map itself.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import app.payload.JsonPayload;
import ads.mediation2.AdjustWrapper;
import ads.mediation2.CrashReporter;

import com.android.billingclient.api.SkuDetailsResponseListener;

import codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Handles the interactions with Play Store through the Billing library and caches SKU details.
 */
public class BillingClientManager implements com.android.billingclient.api.PurchasesUpdatedListener {

    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    private static final String RESERVED_TEXT = StringDecoder.decode(new byte[]{}, "");

    /**
     * connectionState holds this value until a setup result is stored; isConnected counts only 0
     * as connected.
     */
    public static final int STATE_UNSET = -1;

    private final Activity mActivity;

    // Billing client, connection, cached data
    com.android.billingclient.api.BillingClient billingClient;

    /**
     * SKU details by product id, and also the monitor that all lookups and launches below lock on.
     * Lookups give "", 0 or null for ids that have no entry.
     */
    final Map<String, com.android.billingclient.api.SkuDetails> productDetailsMap = new HashMap<>();

    /**
     * Cleared whenever a successful purchase query is replayed in handlePurchaseQueryResult.
     */
    final Set<com.android.billingclient.api.Purchase> handledPurchases = new HashSet<>();

    // SKU lists by item type
    private Set<String> typeMatchedSkus = new ArraySet<>();
    /**
     * Ids queried with any item type other than the one querySkuDetails matches. isSubscription
     * and isSubscriptionPurchase count ids in this set as subscriptions when no details are cached
     * for them.
     */
    private Set<String> otherTypeSkus = new ArraySet<>();

    /**
     * runWhenReady reads this flag to choose between running a task now and reconnecting first.
     */
    boolean ready; // 是否已建立连接
    /**
     * Product ids already passed to startPurchase. The set is created on first use, and a repeated
     * id is ignored while it remains here.
     */
    private Set<String> pendingSkus;
    final BillingClientListener listener;
    /**
     * launchFlow refuses to start a purchase unless this is 0; getConnectionState exposes the raw
     * value to callers.
     */
    int connectionState = STATE_UNSET; // 0=连接成功

    /**
     * Builds the client with pending purchases enabled and this object as the purchase listener,
     * then connects at once with QueryFinishedTask as the task handed to setup.
     */
    public BillingClientManager(Activity activity, final BillingClientListener listener) {
        DebugLog.logDebug(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        mActivity = activity;
        this.listener = listener;
        billingClient = com.android.billingclient.api.BillingClient.newBuilder(mActivity)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        DebugLog.logDebug(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        startConnection(new QueryFinishedTask(this));
    }

    public void queryPurchases() {
        final QueryPurchasesTask queryPurchasesRunnable = new QueryPurchasesTask(this);
        runWhenReady(queryPurchasesRunnable);
    }

    // Runs the task right away when connected, otherwise after (re)connecting
    private void runWhenReady(final Runnable runnable) {
        if (ready) {
            runnable.run();
        } else {
            startConnection(runnable);
        }
    }

    /**
     * Each call opens a new connection attempt and hands the runnable, together with this manager,
     * to SetupFinishedCallback.
     */
    public void startConnection(Runnable runnable) {
        billingClient.startConnection(new SetupFinishedCallback(this, runnable));
    }

    boolean isConnected() {
        return connectionState == 0;
    }

    /**
     * Asks the client about a decoded feature name. Any response code other than 0 is logged and
     * counts as unsupported.
     */
    public boolean isSubscriptionSupported() {
        final com.android.billingclient.api.BillingResult billingResult = billingClient.isFeatureSupported(StringDecoder.decode(new byte[]{}, ""));
        if (billingResult.getResponseCode() != 0) {
            DebugLog.logDebug(TAG, StringDecoder.decode(new byte[]{}, "") + billingResult.getResponseCode());
        }
        return billingResult.getResponseCode() == 0;
    }

    public int getConnectionState() {
        return connectionState;
    }

    // 防点击过快
    public void startPurchase(String productId, String key) {
        if (pendingSkus == null) {
            pendingSkus = new HashSet<>();
        } else if (pendingSkus.contains(productId)) {
            DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        pendingSkus.add(productId);

        final ConsumeCallback consumeCallback = new ConsumeCallback(this);
        runWhenReady(new ConsumeTask(this, productId, consumeCallback));
    }

    /**
     * The connection is ended, and the client dropped, only when the client reports ready. Once
     * the client is null, handlePurchaseQueryResult skips its work.
     */
    public void destroy() {
        DebugLog.logDebug(TAG, StringDecoder.decode(new byte[]{}, ""));
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    public Context getContext(){
        return mActivity;
    }
    /**
     * The price lookups below share one pattern: under the map lock they return the cached field,
     * or a default ("" for text, 0 for micros) when the id has no details.
     */
    public String getProductOriginalPrice(String productId) {
        synchronized (productDetailsMap) {
            if (productDetailsMap.containsKey(productId)) {
                final com.android.billingclient.api.SkuDetails skuDetails = productDetailsMap.get(productId);
                if (skuDetails != null) {
                    return skuDetails.getOriginalPrice();
                }
            }
            return "";
        }
    }

    public String getProductPrice(String productId) {
        synchronized (productDetailsMap) {
            if (productDetailsMap.containsKey(productId)) {
                final com.android.billingclient.api.SkuDetails skuDetails = productDetailsMap.get(productId);
                if (skuDetails != null) {
                    return skuDetails.getPrice();
                }
            }
            return "";
        }
    }

    public String getProductCurrencyCode(String productId) {
        synchronized (productDetailsMap) {
            if (productDetailsMap.containsKey(productId)) {
                final com.android.billingclient.api.SkuDetails skuDetails = productDetailsMap.get(productId);
                if (skuDetails != null) {
                    return skuDetails.getPriceCurrencyCode();
                }
            }
            return "";
        }
    }

    /**
     * With cached details, compares their type to a decoded type name. Without them, falls back to
     * membership in otherTypeSkus or a decoded id prefix.
     */
    public boolean isSubscription(String productId) {
        synchronized (productDetailsMap) {
            if (productDetailsMap.containsKey(productId)) {
                return TextUtils.equals(productDetailsMap.get(productId).getType(), StringDecoder.decode(new byte[]{}, ""));
            }
            return otherTypeSkus.contains(productId) || productId.startsWith(StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public long getProductPriceMicros(String productId) {
        synchronized (productDetailsMap) {
            if (productDetailsMap.containsKey(productId)) {
                final com.android.billingclient.api.SkuDetails skuDetails = productDetailsMap.get(productId);
                if (skuDetails != null) {
                    return skuDetails.getPriceAmountMicros();
                }
            }
            return 0;
        }
    }

    /**
     * Launches a flow without account or profile ids. It returns false when the id has no cached
     * details or the client is not connected.
     */
    public boolean purchase(String productId) {

        return launchBillingFlow(productId, "", "");
    }

    /**
     * Defers a QueryPurchasesRunnable for this id until the client is ready.
     */
    public void consumePurchase(String productId) {
        runWhenReady(new QueryPurchasesRunnable(this, productId));
    }

    public com.android.billingclient.api.SkuDetails getProductDetails(String productId) {
        synchronized (productDetailsMap) {
            if (productDetailsMap.containsKey(productId)) {
                return productDetailsMap.get(productId);
            }
            return null;
        }
    }

    /**
     * Ids without cached details fail with false. The launch itself runs while the
     * productDetailsMap lock is held.
     */
    public boolean launchBillingFlow(String productId, String originalJson, String replacementJson) {
        synchronized (productDetailsMap) {
            if (!productDetailsMap.containsKey(productId)) {
                return false;
            }
            return launchFlow(productDetailsMap.get(productId), originalJson, replacementJson);
        }
    }

    /**
     * Handles updated purchases and reports the response code to the listener
     */
    @Override
    public void onPurchasesUpdated(final com.android.billingclient.api.BillingResult billingResult, @Nullable final List<com.android.billingclient.api.Purchase> purchasesList) {
        // The listener sees every response code before it is handled. Code 0 with a list settles
        // each purchase, code 1 logs and shows a toast, and any other code is logged together with
        // the debug message.
        final int responseCode = billingResult.getResponseCode();
        listener.onResponseCode(responseCode);
        if (responseCode == 0 && purchasesList != null) {
            for (final com.android.billingclient.api.Purchase purchase : purchasesList) {
                handlePurchase(purchase);
            }
        } else if (responseCode == 1) {
            DebugLog.logDebug(TAG, StringDecoder.decode(new byte[]{}, ""));
            Toast.makeText(mActivity, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        } else {
            DebugLog.logDebug(TAG, StringDecoder.decode(new byte[]{}, "") + responseCode + billingResult.getDebugMessage());
        }
    }

    /**
     * Classifies a purchase by its first SKU, using the same rule as isSubscription. A purchase
     * with no SKUs is not treated as a subscription.
     */
    public boolean isSubscriptionPurchase(com.android.billingclient.api.Purchase purchase) {
        synchronized (productDetailsMap) {
            final ArrayList<String> skusList = purchase.getSkus();
            if (skusList.isEmpty()) {
                return false;
            }
            // get the first productId
            final String productId = skusList.get(0);
            if (productDetailsMap.containsKey(productId)) {
                return TextUtils.equals(productDetailsMap.get(productId).getType(), StringDecoder.decode(new byte[]{}, ""));
            }
            return otherTypeSkus.contains(productId) || productId.startsWith(StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public boolean launchProductFlow(final com.android.billingclient.api.SkuDetails skuDetails) {
        return launchFlow(skuDetails, "", "");
    }

    /**
     * Returns false without launching unless connectionState is 0. originalJson becomes the
     * account id and replacementJson the profile id only when both are non-empty; if either is
     * empty, neither is set. Returns true only when the launch answers with code 0.
     */
    public boolean launchFlow(final com.android.billingclient.api.SkuDetails skuDetails, final String originalJson, final String replacementJson) {
        if (!isConnected()) {
            return false;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + originalJson + StringDecoder.decode(new byte[]{}, "") + replacementJson);

        final com.android.billingclient.api.BillingFlowParams flowParams;
        if (!TextUtils.isEmpty(originalJson) && !TextUtils.isEmpty(replacementJson)) {
            flowParams = com.android.billingclient.api.BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .setObfuscatedAccountId(originalJson)
                    .setObfuscatedProfileId(replacementJson)
                    .build();
        } else {
            flowParams = com.android.billingclient.api.BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .build();
        }
        final int responseCode = billingClient.launchBillingFlow(mActivity, flowParams).getResponseCode();
        return responseCode == 0;
    }

    // Acknowledges subscription purchases and consumes the others once they are purchased
    private void handlePurchase(final com.android.billingclient.api.Purchase purchase) {
        final JsonPayload payload = new JsonPayload();
        payload.primaryValue = AppHolder.fallbackText;
        if (null != purchase.getSkus()) {
            if (!purchase.getSkus().isEmpty()) {
                payload.secondaryValue = purchase.getSkus().get(0);
            }
        }

        DebugLog.logDebug(TAG, String.format(StringDecoder.decode(new byte[]{}, ""), purchase.getPurchaseTime(), purchase.getPurchaseState(), purchase.getOriginalJson()));
        // Only purchase state 1 is settled; any other state is only logged. Subscriptions are
        // acknowledged by purchase token and other items are consumed, and each async result goes
        // to a callback that holds this manager and the purchase.
        if (purchase.getPurchaseState() == 1) {
            if (isSubscriptionPurchase(purchase)) {
                final com.android.billingclient.api.AcknowledgePurchaseParams params = com.android.billingclient.api.AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                billingClient.acknowledgePurchase(params, new AcknowledgeCallback(this, purchase));
            } else {
                final com.android.billingclient.api.ConsumeParams consumeParams =
                        com.android.billingclient.api.ConsumeParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.consumeAsync(consumeParams, new ConsumeResultCallback(this, purchase));
            }

            DebugLog.logDebug(TAG, StringDecoder.decode(new byte[]{}, "") + purchase + StringDecoder.decode(new byte[]{}, "") + purchase.getSignature() + purchase.getPackageName());
        }
    }

    /**
     * Records the ids by type before the query runs, so isSubscription can classify them before
     * any details are cached. Ids whose type matches the decoded type go to typeMatchedSkus, and
     * all others go to otherTypeSkus. The query itself waits for a ready client.
     */
    public void querySkuDetails(final String itemType, final List<String> skuList, SkuDetailsResponseListener listener) {
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, ""), itemType)) {
            typeMatchedSkus.addAll(skuList);
        } else {
            otherTypeSkus.addAll(skuList);
        }
        runWhenReady(new SkuDetailsQueryTask(this, skuList, itemType, listener));
    }

    @FunctionalInterface
    public interface ResultCallback {
        void onResponse(int responseCode);
    }

    /**
     * onResponseCode receives every code that reaches onPurchasesUpdated, including the replayed 0
     * from handlePurchaseQueryResult.
     */
    public interface BillingClientListener {
        void onPurchaseUpdated(com.android.billingclient.api.Purchase purchase);

        void onProductsUpdated();

        // onPurchasesUpdated 回调
        void onResponseCode(int responseCode);

        void onSkuResult(String type, int result);
    }

    /**
     * When the client is still set and the query succeeded, clears handledPurchases and replays
     * the list through onPurchasesUpdated with a built code 0, so queried purchases are settled
     * like new ones. Any other result is only logged.
     */
    final void handlePurchaseQueryResult(final com.android.billingclient.api.Purchase.PurchasesResult result) {
        if (billingClient != null && result.getResponseCode() == 0) {
            DebugLog.logDebug(TAG, StringDecoder.decode(new byte[]{}, ""));
            handledPurchases.clear();
            final com.android.billingclient.api.BillingResult.Builder builder = com.android.billingclient.api.BillingResult.newBuilder();
            builder.setResponseCode(0);
            onPurchasesUpdated(builder.build(), result.getPurchasesList());
        } else {
            DebugLog.logDebug(TAG, StringDecoder.decode(new byte[]{}, "") + result.getResponseCode() + StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * Returns without reporting when there is no purchase, no SKU, or no cached details for the
     * first SKU. The event name switches to a second decoded name when itemType equals a decoded
     * type.
     */
    final void reportPurchaseEvent(final com.android.billingclient.api.Purchase purchase, String itemType) {
        if (purchase == null) return;

        final ArrayList<String> skusList = purchase.getSkus();
        if (skusList.isEmpty()) return;

        // get the first productId
        final String productId = skusList.get(0);

        com.android.billingclient.api.SkuDetails productDetails = getProductDetails(productId);
        if (productDetails == null) return;

        String eventName = StringDecoder.decode(new byte[]{}, "");

        if (TextUtils.equals(itemType, StringDecoder.decode(new byte[]{}, ""))) {
            eventName = StringDecoder.decode(new byte[]{}, "");
        }

        // Converts micros to units; for example, 1990000 micros gives 1.99.
        double price = productDetails.getPriceAmountMicros() / 1000000.0;
        final String currency = productDetails.getPriceCurrencyCode();
        final String orderId = purchase.getOrderId();

        // Each tracker call has its own try, so a failure in the first still lets the second one
        // report.
        try {
            AdjustWrapper.trackMappedEventWithRevenue(eventName, price, currency, orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            CrashReporter.onEvent(AppHolder.activity.getApplicationContext(), eventName,
                    productDetails.getPrice() + StringDecoder.decode(new byte[]{}, "") + currency + StringDecoder.decode(new byte[]{}, "") + productDetails.getPriceAmountMicros());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
