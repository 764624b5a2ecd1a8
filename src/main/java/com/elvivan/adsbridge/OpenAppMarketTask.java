/*
 * Runnable that, when run, asks AppHelper to open the market page for the host activity's own
 * package name.
 */
package com.elvivan.adsbridge;

class OpenAppMarketTask implements Runnable {
    final UnityPlayerActivity activity;

    OpenAppMarketTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppHelper.openAppMarket(activity.getPackageName());
    }
}
