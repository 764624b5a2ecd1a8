package com.elvivan.adsbridge;

import app.ads4.SdkFacade;

class SetConfigValueTask implements Runnable {
    final UnityPlayerActivity activity;
    final String config;

    SetConfigValueTask(UnityPlayerActivity activity, String config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public void run() {
        SdkFacade.getInstance().reportSessionTime(config);
    }
}
