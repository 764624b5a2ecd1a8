/*
 * Counts app launches per rolling 24-hour window in stored preferences and reports launch-count
 * milestones to Firebase Analytics and Adjust. onAppLaunch drives the steps in order: init records
 * the first-launch time and creates the analytics handle and milestone set, then rollDailyWindow
 * decides whether the count restarts. The count is then incremented and saved, and reportMilestone
 * logs an event when that count is a milestone. State lives in three stored keys plus the fields
 * of one eagerly created instance.
 */
package app.ads;

import ads.mediation2.AdjustWrapper;

import app.ads3.AdSdkContext;

import app.util3.AppUtils;

import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import strings.StringDecoder;

import java.util.HashSet;
import java.util.Set;

public class MilestoneTracker {
    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    private FirebaseAnalytics analytics = null;
    private Set<Integer> milestones;
    
    

    private static String lastDayKey = "";
    private static String firstLaunchKey = "";
    private static String launchCountKey = "";

    static {
        lastDayKey = StringDecoder.decode(new byte[]{}, "");
        firstLaunchKey = StringDecoder.decode(new byte[]{}, "");
        launchCountKey = StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Created at class load; with the constructor private, this is the only instance.
     */
    private static final MilestoneTracker INSTANCE = new MilestoneTracker();

    private MilestoneTracker() {}

    // Logs an event when today's launch count reaches a milestone, only on the install day.
    private void reportMilestone(int launchCount) {
        // init sets both fields together, so nothing is logged before the first onAppLaunch.
        if (analytics != null && milestones != null) {
            if (milestones.contains(launchCount)) {
                long daysSinceInstall = daysSinceFirstLaunch();

                // Zero means under 24 hours since the stored first-launch time, which is not the
                // same as the calendar day.
                if (daysSinceInstall == 0) {
                    if (launchCount == 3) {
                        analytics.logEvent(StringDecoder.decode(new byte[]{}, ""), null);
                    } else if (launchCount == 5) {
                        analytics.logEvent(StringDecoder.decode(new byte[]{}, ""), null);
                    } else if (launchCount == 8) {
                        analytics.logEvent(StringDecoder.decode(new byte[]{}, ""), null);
                    } else if (launchCount == 12) {
                        analytics.logEvent(StringDecoder.decode(new byte[]{}, ""), null);
                    }
                }
            }
        }
    }

    private void init() {
        // A stored 0 means no first launch has been recorded yet; later calls keep the original
        // time.
        if (AppUtils.getLong(AdSdkContext.getContext(), firstLaunchKey, 0L) == 0L) {
            AppUtils.putLong(AdSdkContext.getContext(), firstLaunchKey, System.currentTimeMillis());
        }

        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(AdSdkContext.getContext());
            milestones = new HashSet<>();
            milestones.add(3);
            milestones.add(5);
            milestones.add(8);
            milestones.add(12);
        }
    }

    public static MilestoneTracker getInstance() {
        return INSTANCE;
    }

    // Moves the stored day anchor forward by whole days once 24 hours have passed; returns true then.
    private boolean rollDailyWindow() {
        long anchorMs = AppUtils.getLong(AdSdkContext.getContext(), lastDayKey, 0L);
        long nowMs = System.currentTimeMillis();
        int nowHoursSinceEpoch = (int)(nowMs / (1000 * 60 * 60));
        int anchorHoursSinceEpoch = (int)(anchorMs / (1000 * 60 * 60));
        int intervalHours = nowHoursSinceEpoch - anchorHoursSinceEpoch;

        // Example: an anchor at hour 100 and now at hour 150 give 50 hours, or 2 complete days, so
        // the anchor moves to hour 148 and the window stays aligned to the original time.
        if (intervalHours >= 24) {
            int completeDays = intervalHours / 24;
            long newAnchorMs = anchorMs + (completeDays * 24 * 60 * 60 * 1000L);

            // With no stored anchor the interval is far above 24 hours, so the first launch sets
            // the anchor to now and counts as a new day.
            if (anchorMs == 0) {
                newAnchorMs = nowMs;
            }

            AppUtils.putLong(AdSdkContext.getContext(), lastDayKey, newAnchorMs);
            return true;
        }
        return false;
    }

    private long daysSinceFirstLaunch() {
        long installTimeMs = AppUtils.getLong(AdSdkContext.getContext(), firstLaunchKey, 0L);
        if (installTimeMs == 0) return 0;

        long nowMs = System.currentTimeMillis();
        long diffMs = nowMs - installTimeMs;
        long msPerDay = 1000 * 60 * 60 * 24L;
        long diffDays = diffMs / msPerDay;

        return diffDays;
    }

    public void onAppLaunch() {
        try {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            init();
            // init runs first so the first-launch time exists before reportMilestone checks it.
            boolean isNewDay = rollDailyWindow();

            if (isNewDay) {
                AppUtils.putInt(AdSdkContext.getContext(), launchCountKey, 0);
            }

            // Resetting to 0 and then incrementing makes the first launch of each window count as
            // 1.
            int currentCount = AppUtils.getInt(AdSdkContext.getContext(), launchCountKey, 0);
            currentCount++;

            AppUtils.putInt(AdSdkContext.getContext(), launchCountKey, currentCount);

            // This fires on every launch from the fifth in the window onward, not only once.
            if (currentCount >= 5) {
                AdjustWrapper.trackMappedEventSimple(StringDecoder.decode(new byte[]{}, ""));
            }

            reportMilestone(currentCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
