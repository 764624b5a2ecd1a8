/*
 * A SessionListener that turns session callbacks into analytics calls. An expired session ends the
 * backend session, and backgrounding calls AnalyticsApi.onPause. Duration and timing callbacks are
 * sent to Analytics and, for durations, also to AnalyticsApi.logMapWithCheck as a JSON summary.
 */
package analytics;

import android.app.Activity;
import android.util.Log;

import app.session.SessionListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import strings.StringDecoder;
import app.util.Analytics;

final class SessionEventListener implements SessionListener {
   
    @Override
    public void onSessionExpired() {
        // The null check lets expiry be reported before AnalyticsApi.backend is set up, without a
        // NullPointerException.
        if (AnalyticsApi.backend != null) {
            AnalyticsApi.backend.endSession();
        }
    }


    @Override
    public void recordDuration(String label, long interval, long totalTime, long average) {
        // Each report sits in its own try block, so one failing report does not stop the later
        // ones.
        try {
            Analytics.onEventValue(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""),
                    new HashMap<>(), (int) average);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Analytics.onEvent(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""));
        } catch (Exception e) {
        }
        try {
            Map<String, Object> map = new HashMap<>();
            JSONObject sumObject = new JSONObject();
            sumObject.put(StringDecoder.decode(new byte[]{}, ""), label);
            sumObject.put(StringDecoder.decode(new byte[]{}, ""), interval);
            sumObject.put(StringDecoder.decode(new byte[]{}, ""), totalTime);
            // milliseconds to seconds
            double time = (double) average / 1000;
            sumObject.put(StringDecoder.decode(new byte[]{}, ""), time);
            map.put(StringDecoder.decode(new byte[]{}, ""), sumObject);
            // The summary object is wrapped in a map under one decoded key, and the two boolean
            // flags are passed as true and false.
            AnalyticsApi.logMapWithCheck(StringDecoder.decode(new byte[]{}, ""), map, true, false);
            Log.v(AnalyticsApi.TAG, StringDecoder.decode(new byte[]{}, "") + time);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackgrounded() {
        AnalyticsApi.onPause();
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void recordEvent(String label, long total, String isHit, long interval, long totalTime) {
    }


    @Override
    public void recordTiming(String category, long label, long milliseconds) {
        try {
            Analytics.onEventValue(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""),
                    new HashMap<>(), (int) milliseconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
