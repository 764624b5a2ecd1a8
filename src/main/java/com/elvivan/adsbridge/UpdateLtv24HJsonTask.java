/*
 * Runnable that, when run, hands the stored JSON string to onUpdateLtv24HJson on the shared SDK
 * facade instance.
 */
package com.elvivan.adsbridge;

import app.ads4.SdkFacade;

class UpdateLtv24HJsonTask implements Runnable {
    final UnityPlayerActivity activity;
    final String json;

    UpdateLtv24HJsonTask(UnityPlayerActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {
        SdkFacade.getInstance().onUpdateLtv24HJson(json);
    }
}
