/*
 * Handler on the given Looper that calls flushEvents on its EventUploader owner for each
 * FLUSH_WHAT message; any other code only reaches the base Handler.
 */
package analytics;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class SessionFlushHandler extends Handler {
    final EventUploader owner;

    SessionFlushHandler(EventUploader owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == ReportApi.FLUSH_WHAT) {
            owner.flushEvents();
        }
    }
}
