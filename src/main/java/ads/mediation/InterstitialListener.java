/*
 * Callbacks an interstitial ad fires when shown, closed or clicked.
 */
package ads.mediation;

public interface InterstitialListener {

    public void onShown(InterstitialAd ad);
    public void onClosed(InterstitialAd ad);
    public void onClicked(InterstitialAd ad);
}
