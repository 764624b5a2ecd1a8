/*
 * Decides whether a placement may be shown by combining a minimum gap between shows with a cap on
 * the total show count. The count is saved through AppUtils under a key made of a prefix plus the
 * placement id, and it is reloaded in the constructor. The last-shown time is kept only in memory,
 * so the gap check starts fresh with each new instance. Both limits default to -1, which leaves
 * them off until the setters are called.
 */
package com.appsflyer.ad.newbyear.icon;

import android.content.Context;
import android.util.Log;

import codec.StringDecoder;
import app.util3.AppUtils;

public class FrequencyCap {

    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    private static String KEY_PREFIX = StringDecoder.decode(new byte[]{}, "");
    private Context context;
    private int maxShows = -1;
    private long windowSeconds = -1;
    private int showCount = 0;
    private long lastShownTime = 0L;
    private String placementId = "";

    public FrequencyCap(Context context, String key) {
        this.context = context;
        this.placementId = key;
        int dayCount = AppUtils.getInt(context, prefsKey(), 0);
        this.showCount = dayCount;
    }

    private boolean isLimited() {
        long now = System.currentTimeMillis();
        // With windowSeconds 30 and a show 10 s ago, 10000 <= 30000 blocks the show; a window of
        // zero or less never blocks.
        boolean stopFrequency = windowSeconds > 0 && now - lastShownTime <= windowSeconds * 1000;
        boolean stopCount = maxShows > 0 && showCount >= maxShows;
        boolean isStop = stopFrequency || stopCount;
        String text = StringDecoder.decode(new byte[]{}, "") + placementId + StringDecoder.decode(new byte[]{}, "") + isStop
                + StringDecoder.decode(new byte[]{}, "") + (now - lastShownTime)
                + StringDecoder.decode(new byte[]{}, "") + windowSeconds
                + StringDecoder.decode(new byte[]{}, "") + showCount
                + StringDecoder.decode(new byte[]{}, "") + maxShows;
        Log.v(TAG, text);
        return isStop;
    }

    private void saveCount() {
        AppUtils.putInt(context, prefsKey(), showCount);
    }

    private String prefsKey() {
        return KEY_PREFIX + placementId;
    }

    public void recordShow() {
        // Each show is saved immediately, so the count survives a restart.
        showCount++;
        lastShownTime = System.currentTimeMillis();
        saveCount();
    }

    public void resetCount() {
        showCount = 0;
        saveCount();
    }

    public boolean canShow() {
        return !isLimited();
    }

    public void setMaxShows(int maxShows) {
        this.maxShows = maxShows;
    }

    public void setWindowSeconds(int windowSeconds) {
        this.windowSeconds = windowSeconds;
    }
}
