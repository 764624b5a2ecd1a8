// Stand-in for Google Play Billing's BillingClient (com.android.billingclient), a store service that can't be had
// here. It keeps one local account: results come back on the main looper as the real client's do.
// It answers unpaid: a launched purchase ends cancelled by the user and the history is empty, unless a test's own call
// pays for it (payNextPurchase) or adds an owned purchase (addPaidPurchase). Product details answer only for the
// products a test has listed (listProduct); a product's details carry the type they were asked for, and the purchase
// and history queries answer for every type alike.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BillingClient {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int SERVICE_DISCONNECTED = -1;
    private static final int ITEM_NOT_OWNED = 8;

    private static final Map<String, SkuDetails> PRODUCTS = new HashMap<>();
    private static final Set<String> PAID = new HashSet<>();
    private static final Map<String, Purchase> OWNED = new LinkedHashMap<>();
    private static final List<Purchase> HISTORY = new ArrayList<>();
    private static int orders;

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Test call: the store sells this product (its details answer queries from now on). */
    public static synchronized void listProduct(String sku, String price, long priceMicros, String currency, String originalPrice) {
        PRODUCTS.put(sku, new SkuDetails(sku, "", price, priceMicros, currency, originalPrice));
    }

    /** Test call: the user pays in the next purchase flow for this product. */
    public static synchronized void payNextPurchase(String sku) {
        PAID.add(sku);
    }

    /** Test call: the account already owns a paid purchase of this product (bought earlier, not yet consumed). */
    public static synchronized Purchase addPaidPurchase(Context context, String sku) {
        return newPurchase(context, sku, "", "");
    }

    private static Purchase newPurchase(Context context, String sku, String accountId, String profileId) {
        orders++;
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", "GPA.STANDIN-" + orders);
            json.put("packageName", context.getPackageName());
            json.put("productId", sku);
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", Purchase.PURCHASED);
            json.put("purchaseToken", "token-" + orders + "-" + sku);
            json.put("obfuscatedAccountId", accountId);
            json.put("obfuscatedProfileId", profileId);
            Purchase purchase = new Purchase(json.toString(), "");
            OWNED.put(purchase.getPurchaseToken(), purchase);
            HISTORY.add(purchase);
            return purchase;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(OK, ""));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * Any feature is reported as supported once connected, unlike Play Billing, which answers
     * FEATURE_NOT_SUPPORTED for a feature the store lacks.
     */
    public BillingResult isFeatureSupported(String feature) {
        return ready ? result(OK, "") : result(SERVICE_DISCONNECTED, "not connected");
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(SERVICE_DISCONNECTED, "not connected");
        }
        final String sku = params.skuDetails.getSku();
        final String accountId = params.accountId;
        final String profileId = params.profileId;
        main.post(() -> {
            List<Purchase> bought = null;
            synchronized (BillingClient.class) {
                if (PAID.remove(sku)) {
                    bought = new ArrayList<>();
                    bought.add(newPurchase(context, sku, accountId, profileId));
                }
            }
            if (bought != null) {
                listener.onPurchasesUpdated(result(OK, ""), bought);
            } else {
                listener.onPurchasesUpdated(result(USER_CANCELED, "user canceled"), null);
            }
        });
        return result(OK, "");
    }

    /**
     * Consume, acknowledge, the purchase and history queries and the details query never check the
     * connection here. Play Billing answers SERVICE_DISCONNECTED when the client is not ready.
     */
    public void consumeAsync(ConsumeParams params, final ConsumeResponseListener consumeListener) {
        final String token = params.purchaseToken;
        main.post(() -> {
            boolean owned;
            synchronized (BillingClient.class) {
                owned = OWNED.remove(token) != null;
            }
            consumeListener.onConsumeResponse(owned ? result(OK, "") : result(ITEM_NOT_OWNED, "not owned"), token);
        });
    }

    /**
     * Only looks up the token and records nothing, unlike Play Billing, where acknowledging marks
     * the purchase as acknowledged.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener ackListener) {
        final String token = params.purchaseToken;
        main.post(() -> {
            boolean owned;
            synchronized (BillingClient.class) {
                owned = OWNED.containsKey(token);
            }
            ackListener.onAcknowledgePurchaseResponse(owned ? result(OK, "") : result(ITEM_NOT_OWNED, "not owned"));
        });
    }

    public Purchase.PurchasesResult queryPurchases(String type) {
        synchronized (BillingClient.class) {
            return new Purchase.PurchasesResult(result(OK, ""), new ArrayList<>(OWNED.values()));
        }
    }

    /**
     * Every recorded purchase comes back here, consumed ones included and several per product.
     * Play Billing returns only the most recent purchase of each product.
     */
    public void queryPurchaseHistoryAsync(String type, final PurchaseHistoryResponseListener historyListener) {
        main.post(() -> {
            List<PurchaseHistoryRecord> records = new ArrayList<>();
            synchronized (BillingClient.class) {
                for (Purchase p : HISTORY) {
                    records.add(new PurchaseHistoryRecord(p.getOriginalJson(), p.getSignature()));
                }
            }
            historyListener.onPurchaseHistoryResponse(result(OK, ""), records);
        });
    }

    public void querySkuDetailsAsync(final SkuDetailsParams params, final SkuDetailsResponseListener detailsListener) {
        main.post(() -> {
            List<SkuDetails> found = new ArrayList<>();
            synchronized (BillingClient.class) {
                for (Object sku : params.skus) {
                    SkuDetails listed = PRODUCTS.get(String.valueOf(sku));
                    if (listed != null) {
                        found.add(listed.ofType(params.type));
                    }
                }
            }
            detailsListener.onSkuDetailsResponse(result(OK, ""), Collections.unmodifiableList(found));
        });
    }

    public static class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds without a listener and without a real enablePendingPurchases, which does nothing
         * here. Play Billing's build throws IllegalArgumentException when either is missing.
         */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}
