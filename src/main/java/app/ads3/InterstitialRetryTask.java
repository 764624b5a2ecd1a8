/*
 * Reloads the manager's current interstitial when the backoff delay posted by scheduleRetry has
 * passed.
 */
package app.ads3;

class InterstitialRetryTask implements Runnable {
    final InterstitialManager owner;

    InterstitialRetryTask(InterstitialManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Until loadAd has created an ad this does nothing, and it does not schedule another
        // retry.
        if(owner.interstitialAd != null) {
            owner.interstitialAd.loadAd();
        }
    }
}
