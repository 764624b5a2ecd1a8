/*
 * Handler on a caller-supplied looper that turns a message whose what is 1 into
 * owner.flushEvents(); other messages get only the base Handler handling.
 */
package analytics;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class WorkHandler extends Handler {

    final ReportConnection owner;

    WorkHandler(ReportConnection collector, Looper looper) {
        super(looper);
        owner = collector;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            owner.flushEvents();
        }
    }
}
