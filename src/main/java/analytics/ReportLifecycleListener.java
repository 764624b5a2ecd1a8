/*
 * Callbacks for session and app lifecycle changes, plus onReport, which carries a token, a
 * JsonPayload and a boolean flag.
 */
package analytics;

import app.net.JsonPayload;

public interface ReportLifecycleListener {
  void onStart();

    void onStop();

    void onForegroundChanged(boolean foreground);


    void onTimeout();


    void onReport(String token, JsonPayload payload, boolean immediate);

    void onResume();

    void onPause();

    void refresh();

    void endSession();
}
