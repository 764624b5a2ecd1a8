// Stand-in for Google Play Billing's SkuDetails: one listed product's details (see BillingClient).
// er() is the original price, gr() the price in micros, hr() the currency code, as the project calls them.
package com.android.billingclient.api;

public class SkuDetails implements u_2 {
    private final String sku;
    private final String type;
    private final String price;
    private final long priceMicros;
    private final String currency;
    private final String originalPrice;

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

    public String er() {
        return originalPrice;
    }

    public long gr() {
        return priceMicros;
    }

    public String hr() {
        return currency;
    }

    @Override
    public String toString() {
        return "SkuDetails: " + sku + " " + type + " " + price + " (" + priceMicros + " " + currency + ")";
    }
}
