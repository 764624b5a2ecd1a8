/*
 * When run, logs an analytics event against the held activity and then starts the fade-out of the
 * shared LoadingOverlay.
 */
package com.elvivan.adsbridge;

import app.util.Analytics;

import R.StringDecoder;

class LoadingHideTask implements Runnable
{
    final UnityPlayerActivity activity;

    LoadingHideTask(UnityPlayerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        Analytics.logEvent(activity, StringDecoder.decode(new byte[]{}, ""));
        LoadingOverlay.getInstance().hideOverlay();
    }
}
