// Stand-in (see BillingClient): the short name the project uses for a product-details entry (SkuDetails implements it).
package com.android.billingclient.api;

public interface u_2 {
}
