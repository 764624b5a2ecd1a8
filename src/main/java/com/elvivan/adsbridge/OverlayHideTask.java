/*
 * Runnable that starts the shared LoadingOverlay fade-out when run, without the analytics event
 * LoadingHideTask logs first.
 */
package com.elvivan.adsbridge;

class OverlayHideTask implements Runnable
{
    final UnityPlayerActivity activity;

    OverlayHideTask(UnityPlayerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        LoadingOverlay.getInstance().hideOverlay();
    }
}
