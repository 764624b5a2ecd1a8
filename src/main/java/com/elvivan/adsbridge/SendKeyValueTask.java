package com.elvivan.adsbridge;

class SendKeyValueTask implements Runnable {
    final UnityPlayerActivity activity;
    final String key;
    final String value;

    SendKeyValueTask(UnityPlayerActivity activity, String key, String value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        AppHelper.openDeepLink(key, value);
    }
}
