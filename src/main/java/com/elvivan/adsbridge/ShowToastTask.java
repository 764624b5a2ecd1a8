/*
 * Runnable that shows the stored message as a short toast on the activity held in
 * AttributionState.
 */
package com.elvivan.adsbridge;

import attribution.AttributionState;

import android.widget.Toast;

final class ShowToastTask implements Runnable {
    final String message;

    ShowToastTask(String message) {
        this.message = message;
    }

    /**
     * Toast.makeText needs a thread with a Looper, so this task should run on such a thread, for
     * example the main thread.
     */
    @Override
    public void run() {
        Toast toast = Toast.makeText(AttributionState.activity, message, Toast.LENGTH_SHORT);
        toast.setText(message);
        toast.show();
    }
}
