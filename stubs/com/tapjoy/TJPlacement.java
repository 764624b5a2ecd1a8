// Stand-in for the Tapjoy SDK (outside code): a named placement. requestContent succeeds while connected;
// showContent shows the content as a dialog over the connecting activity, dismissing it ends the content.
package com.tapjoy;

import android.app.Dialog;
import android.content.Context;

public class TJPlacement {
    private final Context context;
    private final String name;
    private final TJPlacementListener listener;
    private boolean contentReady;

    TJPlacement(Context context, String name, TJPlacementListener listener) {
        this.context = context;
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public void requestContent() {
        if (!Tapjoy.isConnected()) {
            listener.onRequestFailure(this, new TJError("not connected"));
            return;
        }
        contentReady = true;
        listener.onRequestSuccess(this);
        listener.onContentReady(this);
    }

    public void showContent() {
        if (!contentReady) {
            return;
        }
        contentReady = false;
        Dialog content = new Dialog(context);
        content.setOnDismissListener(d -> listener.onContentDismiss(this));
        content.show();
        listener.onContentShow(this);
    }
}
