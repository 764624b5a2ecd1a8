package com.elvivan.adsbridge;

class InitPackageNameTask implements Runnable {
    final UnityPlayerActivity activity;

    InitPackageNameTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppHelper.openScheme(activity.getPackageName());
    }
}
