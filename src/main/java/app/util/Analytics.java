/*
 * Measures how long a keyed activity took and hands event reports to reporting methods whose
 * bodies are empty, so those reports are accepted and dropped. startTimer stores the current time
 * under an event id in a shared, synchronized map. endTimer later reads and removes that entry,
 * reports the elapsed milliseconds when they fall within a seconds limit, and returns them.
 */
package app.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Analytics {
    private static final Map<String, Long> startTimes = new HashMap<>();

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {

    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {

    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int val) {

    }

    public static void logEvent(Context context, String eventId) {
        onEvent(context, eventId);
    }

    public static void logPageView(Context context, String pageName) {

    }

    public static long endTimerDefault(Context context, String eventId) {
        // 2147483 is Integer.MAX_VALUE milliseconds expressed in whole seconds, so nearly any
        // positive duration is reported.
        return endTimer(context, eventId, 2147483);
    }

    public static void startTimer(Context context, String eventId) {
        synchronized (startTimes) {
            startTimes.put(eventId, System.currentTimeMillis());
        }
    }

    public static long endTimer(Context context, String eventId, int maxSeconds) {
        try {
            synchronized (startTimes) {
                Long startTime = startTimes.get(eventId);

                if (startTime != null) {
                    int totalTime = (int) (System.currentTimeMillis() - startTime);

                    // Example: 4500 ms with maxSeconds 10 gives 4 < 10, so it is reported; zero or
                    // negative elapsed times are returned but not reported.
                    if (totalTime > 0 && (totalTime / 1000 < maxSeconds)) {
                        onEventValue(context, eventId, null, totalTime);
                    }

                    // Removing the entry makes a second endTimer for the same id return 0 until
                    // startTimer runs again.
                    startTimes.remove(eventId);

                    return totalTime;
                }
            }
        } catch (Exception e) {
        }

        return 0;
    }
}
