/*
 * Takes every ad event and ignores it, since each callback body is empty. Handing it to code that
 * expects an AdEventListener makes all six events have no effect.
 */
package app.ads4;


class NoOpAdListener implements AdEventListener {
    final SdkFacade sdkFacade;

    NoOpAdListener(SdkFacade sdkFacade) {
        this.sdkFacade = sdkFacade;
    }

    @Override
    public void onAdLoaded(String unit) {
    }

    @Override
    public void onAdLoadFailed(String unit) {
    }

    @Override
    public void onAdShow(String unit) {
    }

    @Override
    public void onAdClicked(String unit) {
    }

    @Override
    public void onAdClosed(String unit) {
    }

    @Override
    public void onAdRewarded(String unit) {
    }
}
