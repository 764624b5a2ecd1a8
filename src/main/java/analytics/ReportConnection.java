/*
 * Receives report events through the ReportLifecycleListener callbacks and passes them to the
 * ReportDispatcher. Lifecycle callbacks for start, stop, pause, session end and foreground turn
 * into flush messages posted on a main-looper WorkHandler. A ReportTimeoutTask re-posts itself
 * every 60 seconds on the AppContext handler. The enabled flag follows the foreground state; while
 * it is false, flushEvents only logs and schedules nothing.
 */
package analytics;

import android.os.Handler;
import android.os.Looper;

import codec.StringDecoder;
import ads.mediation2.DebugLog;
import app.net.JsonPayload;

// The live upload backend: queues events in the ReportDispatcher, which sends them in batches on its own thread.
public class ReportConnection implements ReportLifecycleListener {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    final ReportDispatcher dispatcher = new ReportDispatcher();
    private final Handler workHandler = new WorkHandler(this, Looper.getMainLooper());
    private final Runnable timeoutTask = new ReportTimeoutTask(this);
    private boolean enabled = true;

    /**
     * The dispatcher is initialized before the first timeout is scheduled.
     */
    public ReportConnection() {
        dispatcher.init();
        scheduleTimeout();
    }

    // a new handshake: the next batch asks the server for a starting message id with the stored credentials
    void connect() {
        dispatcher.resetMsgId();
        flushEvents();
    }

    final void flushEvents() {
        if (!enabled) {
            DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        dispatcher.scheduleFlush(ReportApi.FLUSH_WHAT);
    }

    void flush() {
        // Removing pending what=1 messages first collapses repeated flush requests into at most
        // one queued message.
        workHandler.removeMessages(1);
        workHandler.sendEmptyMessage(1);
    }

    void scheduleTimeout() {
        // Removing the pending task first keeps at most one timeout queued. Each ReportTimeoutTask
        // run calls back here, so the 60 000 ms cycle repeats.
        AppContext.getHandler().removeCallbacks(timeoutTask);
        AppContext.getHandler().postDelayed(timeoutTask, 60 * 1000);
    }

    @Override
    public void onReport(String token, JsonPayload payload, boolean immediate) {
        // The immediate flag is not used, so every event waits for the next batch flush.
        dispatcher.enqueue(token, payload);
    }

    @Override
    public void refresh() {
        workHandler.post(new ConnectRunnable(this));
    }

    @Override
    public void endSession() {
        flush();
    }

    @Override
    public void onStart() {
        flush();
    }

    @Override
    public void onStop() {
        flush();
    }

    @Override
    public void onForegroundChanged(boolean foreground) {
        // While backgrounded, flushEvents returns early and queued events stay in the dispatcher.
        // They are flushed here when the app returns to the foreground.
        enabled = foreground;
        if (enabled) {
            flush();
        }
    }

    @Override
    public void onTimeout() {
        // Unlike ReportTimeoutTask, this only re-arms the timer and does not flush.
        scheduleTimeout();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        flush();
    }
}
