// Stand-in for Google Play Billing's SkuDetails: one listed product's details (see BillingClient).
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String type;
    private final String price;
    private final long priceMicros;
    private final String currency;
    private final String originalPrice;

    /**
     * Built from separate values in this stub, while Play Billing's SkuDetails is built from the
     * product's JSON string.
     */
    SkuDetails(String sku, String type, String price, long priceMicros, String currency, String originalPrice) {
        this.sku = sku;
        this.type = type;
        this.price = price;
        this.priceMicros = priceMicros;
        this.currency = currency;
        this.originalPrice = originalPrice;
    }

    SkuDetails ofType(String type) {
        return new SkuDetails(sku, type, price, priceMicros, currency, originalPrice);
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public long getPriceAmountMicros() {
        return priceMicros;
    }

    public String getPriceCurrencyCode() {
        return currency;
    }

    @Override
    public String toString() {
        return "SkuDetails: " + sku + " " + type + " " + price + " (" + priceMicros + " " + currency + ")";
    }
}
