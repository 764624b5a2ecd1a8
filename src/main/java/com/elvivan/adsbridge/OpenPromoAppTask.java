/*
 * Runnable that, when run, passes the captured JSON string to AppHelper.openPromoApp without
 * parsing it.
 */
package com.elvivan.adsbridge;

class OpenPromoAppTask implements Runnable {
    final UnityPlayerActivity activity;
    final String json;

    OpenPromoAppTask(UnityPlayerActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {
        AppHelper.openPromoApp(json);
    }
}
