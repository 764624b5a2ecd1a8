/*
 * Callbacks for the reward, show, close and click events of a RewardedAd.
 */
package ads.mediation;

public interface RewardListener {
    void onRewarded(RewardedAd ad);
    void onShown(RewardedAd ad);
    void onClosed(RewardedAd ad);
    void onClicked(RewardedAd ad);
}
