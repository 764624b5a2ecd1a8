// Stand-in (see BillingClient): the short name the project uses for a billing result (BillingResult implements it).
package com.android.billingclient.api;

public interface h_2 {
    int getResponseCode();

    String Pq();
}
