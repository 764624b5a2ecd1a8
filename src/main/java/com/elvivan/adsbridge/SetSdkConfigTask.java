/*
 * Runnable that, when run, hands the stored config JSON string to setSdkConfig on the shared SDK
 * facade instance.
 */
package com.elvivan.adsbridge;

import app.ads4.SdkFacade;

class SetSdkConfigTask implements Runnable {
    final UnityPlayerActivity activity;
    final String configJson;

    SetSdkConfigTask(UnityPlayerActivity activity, String configJson) {
        this.activity = activity;
        this.configJson = configJson;
    }

    @Override
    public void run() {
        SdkFacade.getInstance().setSdkConfig(configJson);
    }
}
