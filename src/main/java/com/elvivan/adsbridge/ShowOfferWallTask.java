/*
 * Runnable that, if the activity's mOfferWall is set when it runs, logs a debug line under the
 * activity's tag and calls its show().
 */
package com.elvivan.adsbridge;

import R.StringDecoder;

import android.util.Log;

class ShowOfferWallTask implements Runnable
{
    final UnityPlayerActivity activity;

    ShowOfferWallTask(UnityPlayerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        if (activity.mOfferWall != null)
        {
            Log.d(activity.TAG, StringDecoder.decode(new byte[]{}, ""));
            activity.mOfferWall.show();
        }
    }
}
