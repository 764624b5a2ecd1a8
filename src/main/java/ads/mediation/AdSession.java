/*
 * Counts ad impressions for one ad unit and decides whether more shows should be blocked. Two
 * counters run side by side: a loop count kept only in memory, and a total count saved through
 * AppUtils under the key each subclass supplies and read back in the constructor. recordImpression
 * bumps both counters and saves. isLimited and isNearLimit compare the counters with caps set
 * through setLimit and setLoopCount.
 */
package ads.mediation;

import android.content.Context;
import android.util.Log;

import app.util3.AppUtils;
import text.StringDecoder;

public abstract class AdSession {
    private Context context;
    private final String TAG = StringDecoder.decode(new byte[] {  }, "");
    /**
     * Cap on the total count; any value of zero or less, including this default of -1, turns the
     * total check off.
     */
    private int limit = -1;
    private int loopLimit = -1;
    /**
     * Held only in memory, so it starts at 0 for each new instance while totalCount resumes from
     * storage.
     */
    private int loopCount = 0;
    private int totalCount = 0;
    protected String adUnitId = "";
    private String network = "";
    private String placement = "";
    private String adType = "";

    /** Key under which the total count is persisted. */
    abstract String getStorageKey();

    public AdSession(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        // getStorageKey runs here, before the subclass constructor body, so it must rely only on
        // adUnitId, set just above, and on static state.
        totalCount = AppUtils.getInt(context, getStorageKey(),0);
    }

    private void persist() {
        AppUtils.putInt(context, getStorageKey(), totalCount);
    }

    public void recordImpression(){
        loopCount++;
        totalCount++;
        persist();
    }

    public void reset() {
        loopCount = 0;
        totalCount = 0;
        persist();
    }

    /**
     * Clears only the loop counter; totalCount and its stored copy stay as they are.
     */
    public void resetLoopCount() {
        loopCount = 0;
    }

    public boolean isLimited() {
        boolean loopLimited = false;
        boolean limited = false;
        // Example: loopLimit 3 and loopCount 3 give true; with loopLimit 0 this check never fires.
        if(loopLimit > 0 && loopCount >= loopLimit) {
            loopLimited = true;
        }
        if(limit > 0 && totalCount >= limit) {
            limited = true;
        }
        Log.v(TAG, StringDecoder.decode(new byte[] {  }, "") + adType + StringDecoder.decode(new byte[] {  }, "") + adUnitId + StringDecoder.decode(new byte[] {  }, "") +
                (loopLimited || limited) + StringDecoder.decode(new byte[] {  }, "") + loopCount + StringDecoder.decode(new byte[] {  }, "") +
                loopLimit + StringDecoder.decode(new byte[] {  }, "") + totalCount + StringDecoder.decode(new byte[] {  }, "") + limit);
        return loopLimited || limited;
    }

    public boolean isNearLimit() {
        boolean loopLimited = false;
        boolean limited = false;
        // Fires one impression earlier than isLimited: with limit 5, a totalCount of 4 already
        // returns true.
        if(loopLimit > 0 && loopCount >= loopLimit - 1) {
            loopLimited = true;
        }
        if(limit > 0 && totalCount >= limit - 1) {
            limited = true;
        }
        Log.v(TAG, adUnitId + StringDecoder.decode(new byte[] {  }, "") + (loopLimited || limited));
        return loopLimited || limited;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Sets loopLimit, the cap compared with loopCount, not loopCount itself.
     */
    public void setLoopCount(int loopLimit) {
        this.loopLimit = loopLimit;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    protected void setAdType(String adType) {
        this.adType = adType;
    }

}
