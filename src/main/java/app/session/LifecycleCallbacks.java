/*
 * Activity lifecycle listener that feeds a session tracker: it counts started activities, times
 * each activity from resume to pause, and decides on each resume whether a new session begins. On
 * pause it notifies the tracker's listener, stores the current time, stops the activity's timer
 * and reports backgrounding. On resume it compares a stored time with now and, past 30 seconds,
 * logs an analytics event and marks a new session, then starts the activity's timer and lets the
 * tracker start or time out its session. When the started count falls to zero on stop, the
 * tracker's background handler runs.
 */
package app.session;

import analytics.AnalyticsApi;
import analytics.AppContext;
import analytics.MiscUtils;

import app.util.Analytics;

import strings.StringDecoder;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;
import android.util.Log;

// Activity Lifecycle Callbacks
class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    final SessionTracker owner;

    LifecycleCallbacks(SessionTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        owner.logDebug(StringDecoder.decode(new byte[]{},
                "") + activity.getComponentName().getClassName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        owner.logDebug(StringDecoder.decode(new byte[]{}, "") + activity.getComponentName().getClassName());
    }

    @Override
    public void onActivityPaused(final Activity activity) {
        // Failures in this block are swallowed without any log, so the timer and backgrounding
        // steps below still run.
        try {
            if (owner.listener != null)
                owner.listener.onActivityPaused(activity);


            Log.v(StringDecoder.decode(new byte[]{}, ""),
                    StringDecoder.decode(new byte[]{}, ""));

            // Stores the current time in milliseconds through MiscUtils.
            MiscUtils.saveLong(AppContext.getContext(),
                    StringDecoder.decode(new byte[]{}, ""), System.currentTimeMillis());

        } catch (Exception e) {
        }
        ComponentName cn = activity.getComponentName();
        String className = cn.getClassName();
        owner.logDebug(StringDecoder.decode(new byte[]{},
                "") + className);

        // Uses the same class-name key that onActivityResumed puts into startTimes.
        owner.stopTimer(className);

        // Runs on every pause, not only when the last activity leaves; onActivityStopped covers
        // that case through the count.
        if (owner.listener != null)
            owner.listener.onBackgrounded();

    }

    @Override
    public void onActivityResumed(Activity activity) {

        try {
            if (owner.listener != null)
                owner.listener.onActivityResumed(activity);


            Log.v(StringDecoder.decode(new byte[]{}, ""),
                    StringDecoder.decode(new byte[]{}, ""));
            // Defaults to 0 when nothing is stored, so diff is roughly the current epoch time and
            // the first resume always counts as a new session.
            long lastTimeOnStopOccur = MiscUtils.getLong(AppContext.getContext(),
                    StringDecoder.decode(new byte[]{}, ""), 0L);

            // Example: stored 1,000,000 and now 1,045,000 give diff 45,000, above 30,000, so a new
            // session is logged; a 20,000 gap keeps the current one.
            long diff = System.currentTimeMillis() - lastTimeOnStopOccur;

            Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + diff);

            // Reset first so newSession ends up true only when this resume crossed the threshold.
            owner.newSession = false;
            // More than 30 seconds since the last pause
            if (diff > 30000L) {

                AnalyticsApi.logMapWithCheck(StringDecoder.decode(new byte[]{}, ""),
                        null, true, false);
                MiscUtils.saveLong(AppContext.getContext(),
                        StringDecoder.decode(new byte[]{}, ""), System.currentTimeMillis());

                // Nested try so a failing event call is printed without skipping newSession = true
                // below.
                try {
                    Analytics.onEvent(AppContext.getContext(),
                            StringDecoder.decode(new byte[]{},
                            ""));
                    Log.v(StringDecoder.decode(new byte[]{}, ""),
                            StringDecoder.decode(new byte[]{}, ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                owner.newSession = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Activity Name
        ComponentName cn = activity.getComponentName();
        String className = cn.getClassName();
        owner.logDebug(StringDecoder.decode(new byte[]{},
                "") + className);

        // Remember when this activity was resumed
        owner.startTimes.put(className, owner.currentTime());

        // onAppStart runs only when the tracker has no active session; the timeout check runs on
        // every resume.
        if (!owner.sessionActive)
            owner.onAppStart();

        owner.checkSessionTimeout();

        // Keep the started-activity counter from going negative
        if (owner.activityCount < 0)
            owner.activityCount = 0;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    // Background Callbacks

    @Override
    public void onActivityStarted(Activity activity) {
        owner.logDebug(StringDecoder.decode(new byte[]{},
                "") + activity.getComponentName().getClassName());
        // Balanced by the decrement in onActivityStopped.
        owner.activityCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        owner.logDebug(StringDecoder.decode(new byte[]{},
                "") + activity.getComponentName().getClassName());

        owner.activityCount--;
        // Exactly zero: only the stop that empties the count triggers background handling; a count
        // driven below zero is reset on the next resume.
        if (owner.activityCount == 0)
            owner.onBackground(StringDecoder.decode(new byte[]{}, ""));
    }
}
