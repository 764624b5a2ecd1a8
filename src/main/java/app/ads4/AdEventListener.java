/*
 * Callbacks for one ad's lifecycle, each given the unit string for that ad.
 */
package app.ads4;

public interface AdEventListener {
    void onAdLoaded(String unit);

    void onAdLoadFailed(String unit);

    void onAdShow(String unit);

    void onAdClicked(String unit);

    void onAdClosed(String unit);

    void onAdRewarded(String unit);
}
