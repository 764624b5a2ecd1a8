/*
 * Specializes AdSession for rewarded ads. Subclasses supply loading and showing, while this class
 * holds a RewardListener and allows a show only when the ad is loaded and no cap is reached.
 */
package ads.mediation;

import android.content.Context;

import text.StringDecoder;

public abstract class RewardedAd extends AdSession{
    private RewardListener listener;
    private static String storagePrefix = "";
    static {
        byte[] d = new byte[]{};
        // Runs once per class load, before any instance can build its storage key.
        storagePrefix = StringDecoder.decode(d, "");
    }

    public abstract void showRewardedAd(String network);
    public abstract boolean isLoaded();

    public RewardedAd(Context context, String adUnitId) {
        super(context, adUnitId);
        byte[] d = new byte[]{};
        setAdType(StringDecoder.decode(d, ""));
    }

    public boolean canShow() {
        return isLoaded() && !isLimited();
    }

    public RewardListener getListener() {
        return listener;
    }

    public void setListener(RewardListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the same listener as getListener.
     */
    public RewardListener getRewardListener() {
        return listener;
    }

    @Override
    String getStorageKey() {
        // Combines the static prefix with the ad unit id, so each unit persists a separate total.
        return storagePrefix + adUnitId;
    }
}
