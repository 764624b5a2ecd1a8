/*
 * Sends the ad unit string to Unity through UnityPlayerActivity.UnitySendMessage for four of the
 * six events. Load-failure and close callbacks are empty, so those events never reach Unity from
 * this class.
 */
package app.ads4;

import com.elvivan.adsbridge.UnityPlayerActivity;

import R.StringDecoder;

// Forwards load, show, click and reward events to Unity
class UnityAdNotifier implements AdEventListener {
    final SdkFacade sdkFacade;

    UnityAdNotifier(SdkFacade sdkFacade) {
        this.sdkFacade = sdkFacade;
    }

    /**
     * All four forwarding callbacks go through this helper, so changing the target or payload here
     * changes every one of them at once.
     */
    private void sendToUnity(String adUnit) {
        UnityPlayerActivity.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), adUnit);
    }

    @Override
    public void onAdLoaded(String adUnit) {
        sendToUnity(adUnit);
    }

    @Override
    public void onAdLoadFailed(String adUnit) {
    }

    @Override
    public void onAdShow(String adUnit) {
        sendToUnity(adUnit);
    }

    @Override
    public void onAdClicked(String adUnit) {
        sendToUnity(adUnit);
    }

    @Override
    public void onAdClosed(String adUnit) {
    }

    @Override
    public void onAdRewarded(String adUnit) {
        sendToUnity(adUnit);
    }
}
