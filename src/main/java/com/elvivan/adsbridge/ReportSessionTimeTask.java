/*
 * Runnable that, when run, forwards the captured session-time JSON as it stands to SdkFacade's
 * reportSessionTime.
 */
package com.elvivan.adsbridge;

import app.ads4.SdkFacade;

class ReportSessionTimeTask implements Runnable {
    final UnityPlayerActivity activity;
    final String json;

    ReportSessionTimeTask(UnityPlayerActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {
        SdkFacade.getInstance().reportSessionTime(json);
    }
}
