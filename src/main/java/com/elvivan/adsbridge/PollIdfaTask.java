/*
 * Runnable that checks App.isfetchedIDFA. While the flag is unset it bumps the activity's retry
 * count and reposts the activity's runnable after 200 ms. It calls navigateNext once the flag is
 * set, or on the miss that brings the count to 10.
 */
package com.elvivan.adsbridge;

class PollIdfaTask implements Runnable {
    final AppActivity activity;

    PollIdfaTask(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!App.isfetchedIDFA) {
            activity.retryCount++;
            if (activity.retryCount >= 10) {
                activity.navigateNext();
                return;
            }

            activity.handler.postDelayed(activity.runnable, 200L);
        } else {
            activity.navigateNext();
        }
    }
}
