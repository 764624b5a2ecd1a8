package com.elvivan.adsbridge;

import attribution.AttributionState;

import app.util.SystemUtils;

final class ShowDialogTask implements Runnable {
    final String text;

    ShowDialogTask(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        SystemUtils.launchApp(AttributionState.activity, text);
    }
}
