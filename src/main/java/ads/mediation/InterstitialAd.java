/*
 * Specializes AdSession for interstitial ads. Subclasses supply loading and showing, while this
 * class adds a listener and a show check that needs both a loaded ad and no reached cap.
 */
package ads.mediation;

import android.content.Context;

import text.StringDecoder;

public abstract class InterstitialAd extends AdSession{
    public abstract boolean isLoaded();
    public abstract void showAd(String network);

    private InterstitialListener listener;
    /**
     * Shared by all instances and set in the static block, so it is ready before any constructor
     * calls getStorageKey.
     */
    private static String storagePrefix = "";
    static {
        byte[] d = new byte[]{};
        storagePrefix = StringDecoder.decode(d,"");
    }

    public InterstitialAd(Context context, String adUnitId) {
        super(context, adUnitId);
        byte[] d = new byte[]{};
        setAdType(StringDecoder.decode(d, ""));
    }

    public boolean canShow() {
        return isLoaded() && !isLimited();
    }

    public InterstitialListener getListener() {
        return listener;
    }

    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    String getStorageKey() {
        // Keys the stored total by ad unit, so each unit keeps its own count.
        return storagePrefix + adUnitId;
    }


}
