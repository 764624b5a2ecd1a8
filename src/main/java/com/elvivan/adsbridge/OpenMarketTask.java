/*
 * Runnable that hands the captured referrer and suffix to AppHelper.openMarket when run, on
 * whatever thread it is posted to.
 */
package com.elvivan.adsbridge;

class OpenMarketTask implements Runnable {
    final UnityPlayerActivity activity;
    final String referrer;
    final String suffix;

    OpenMarketTask(UnityPlayerActivity activity, String referrer, String suffix) {
        this.activity = activity;
        this.referrer = referrer;
        this.suffix = suffix;
    }

    @Override
    public void run() {
        AppHelper.openMarket(referrer, suffix);
    }
}
