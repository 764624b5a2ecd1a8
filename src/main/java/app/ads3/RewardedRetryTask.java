/*
 * Deferred retry for RewardedVideoManager: it reloads the rewarded ad when one exists and
 * otherwise does nothing.
 */
package app.ads3;

class RewardedRetryTask implements Runnable {
    final RewardedVideoManager owner;

    RewardedRetryTask(RewardedVideoManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if(owner.rewardedAd != null) {
            owner.rewardedAd.loadAd();
        }
    }
}
