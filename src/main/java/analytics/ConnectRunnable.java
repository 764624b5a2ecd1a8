/*
 * Runnable that writes one debug log line and then calls connect on the ReportConnection it was
 * given.
 */
package analytics;

import android.util.Log;

import codec.StringDecoder;

class ConnectRunnable implements Runnable {
    final ReportConnection client;

    ConnectRunnable(ReportConnection client) {
        this.client = client;
    }

    @Override
    public void run() {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        client.connect();
    }
}
