// Stand-in for Google Play Billing's SkuDetailsParams (see BillingClient): the product ids and type to ask about.
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams {
    final List<?> skus;
    final String type;

    SkuDetailsParams(List<?> skus, String type) {
        this.skus = skus;
        this.type = type;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private List<?> skus;
        private String type;

        public Builder setSkusList(List<?> skus) {
            this.skus = skus;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public SkuDetailsParams build() {
            return new SkuDetailsParams(skus, type);
        }
    }
}
