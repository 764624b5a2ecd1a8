/*
 * Handler bound to the given Looper: each FLUSH_WHAT message becomes a call to the owner's
 * flushPending on that looper's thread, and other codes are ignored.
 */
package analytics;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class FlushHandler extends Handler {
    final ReportDispatcher owner;

    FlushHandler(ReportDispatcher owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == ReportApi.FLUSH_WHAT) {
            owner.flushPending();
        }
    }
}
