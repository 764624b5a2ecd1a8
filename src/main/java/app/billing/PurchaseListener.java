package app.billing;

public interface PurchaseListener {
    /**
     * on product iap purchased
     * @param purchaseData original purchase JSON
     * @param signature signature
     */
    void onBillingIapPurchased(final String purchaseData, final String signature);

    /**
     * on product subscribe purchased
     * @param purchaseData JSON string that contains details about the purchase
     */
    void onBillingSubscribePurchased(final String purchaseData);

    /**
     * 购买结果
     * @param errorCode billing response code
     */
    void onBillingPurchasesResult(int errorCode);

    /**
     * query item detail finished.
     */
    void onBillingQueryItemDetailsFinished();
}
