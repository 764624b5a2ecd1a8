/*
 * Runnable that, when run, hands the stored config JSON and uid, in that order, to setNetOptConfig
 * on the shared SDK facade instance.
 */
package com.elvivan.adsbridge;

import app.ads4.SdkFacade;

class SetNetOptConfigTask implements Runnable {
    final UnityPlayerActivity activity;
    final String configJson;
    final String uid;

    SetNetOptConfigTask(UnityPlayerActivity activity, String configJson, String uid) {
        this.activity = activity;
        this.configJson = configJson;
        this.uid = uid;
    }

    @Override
    public void run() {
        SdkFacade.getInstance().setNetOptConfig(configJson, uid);
    }
}
