/*
 * Receives consent status changes and re-applies the mediation adapter config by posting an
 * ApplyConsentTask to the SDK context handler.
 */
package app.ads3;

class ConsentCallback implements consent.ConsentListener {
    final AdsFacade facade;

    ConsentCallback(AdsFacade facade) {
        this.facade = facade;
    }

    @Override
    public void onStatusChanged(boolean enabled) {
        try {
            // A new task is created for each change, so every status change queued on the handler
            // is applied in order.
            final ApplyConsentTask proxy = new ApplyConsentTask(this, enabled);
            AdSdkContext.getHandler().post(proxy);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
