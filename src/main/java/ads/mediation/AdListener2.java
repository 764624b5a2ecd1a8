package ads.mediation;

public interface AdListener2 {

    public void onShown(InterstitialAd ad);
    public void onClosed(InterstitialAd ad);
    public void onClicked(InterstitialAd ad);
}
