/*
 * Runnable that, when run, logs a debug line under the activity's tag and calls
 * mOfferWall.showIronSource(). If mOfferWall is null at that moment, nothing happens.
 */
package com.elvivan.adsbridge;

import R.StringDecoder;

import android.util.Log;

class ShowIronSourceOfferWallTask implements Runnable
{
    final UnityPlayerActivity activity;

    ShowIronSourceOfferWallTask(UnityPlayerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        if (activity.mOfferWall != null)
        {
            Log.d(activity.TAG, StringDecoder.decode(new byte[]{}, ""));
            activity.mOfferWall.showIronSource();
        }
    }
}
