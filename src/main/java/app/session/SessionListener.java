package app.session;

import android.app.Activity;

public interface SessionListener {

    /** Called when an activity is resumed. */
    void onActivityResumed(Activity activity);

    /** Called when an activity is paused. */
    void onActivityPaused(Activity activity);

    /** Called after an activity has been paused. */
    void onBackgrounded();

    void onSessionExpired();

    void recordEvent(String key, long count, String segmentation, long segCount, long sum);
    
    void recordTiming(String category, long milliseconds, long count);

    void recordDuration(String category, long seconds, long minutes, long hours);
}
