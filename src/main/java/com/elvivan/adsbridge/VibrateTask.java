/*
 * Runnable that, when run, hands the captured duration in milliseconds and the strength, together
 * with the activity, to VibrationUtils.vibrate.
 */
package com.elvivan.adsbridge;

import app.util.VibrationUtils;

class VibrateTask implements Runnable
{
    final UnityPlayerActivity activity;
    final long milliseconds;
    final int strength;

    VibrateTask(UnityPlayerActivity activity, long milliseconds, int strength)
    {
        this.activity = activity;
        this.milliseconds = milliseconds;
        this.strength = strength;
    }

    @Override
    public void run()
    {
        VibrationUtils.vibrate(activity, milliseconds, strength);
    }
}
