package com.elvivan.adsbridge;

class ReportPackageNameTask implements Runnable {
    final UnityPlayerActivity activity;

    ReportPackageNameTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppHelper.openScheme(activity.getPackageName());
    }
}
