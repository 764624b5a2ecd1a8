/*
 * Carries a product id and two purchase tokens from launchBillingFlow to the UI thread, where run
 * hands all three to the manager.
 */
package app.billing;

final class PurchaseTask implements Runnable {
    final String sku;
    /**
     * Despite the SKU names, these two fields receive the old and replacement purchase tokens from
     * BillingFacade.
     */
    final String oldSku;
    final String replacementSku;

    PurchaseTask(String sku, String oldSku, String replacementSku) {
        this.sku = sku;
        this.oldSku = oldSku;
        this.replacementSku = replacementSku;
    }

    @Override
    public void run() {
        BillingManager.getInstance().requestPurchase(sku, oldSku, replacementSku);
    }
}
