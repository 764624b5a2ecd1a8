package com.elvivan.adsbridge;

import app.util.VibrationUtils;

class TimedActionTask implements Runnable
{
    final UnityPlayerActivity activity;
    final long milliseconds;
    final int mode;

    TimedActionTask(UnityPlayerActivity activity, long milliseconds, int mode)
    {
        this.activity = activity;
        this.milliseconds = milliseconds;
        this.mode = mode;
    }

    @Override
    public void run()
    {
        VibrationUtils.vibrate(activity, milliseconds, mode);
    }
}
