/*
 * Animation listener attached by LoadingOverlay.hideOverlay; of its callbacks only onAnimationEnd
 * acts, detaching the overlay view from its parent.
 */
package com.elvivan.adsbridge;

import android.animation.Animator;
import android.view.ViewGroup;

class OverlayFadeListener implements Animator.AnimatorListener
{
    final LoadingOverlay overlay;

    OverlayFadeListener(LoadingOverlay overlay)
    {
        this.overlay = overlay;
    }

    @Override
    public void onAnimationStart(Animator animator)
    {
    }

    @Override
    public void onAnimationRepeat(Animator animator)
    {
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
        // The parent is checked again because the view may have been removed already, and it is
        // cast to ViewGroup because removeView belongs to ViewGroup.
        if (overlay.overlayView != null && overlay.overlayView.getParent() != null)
        {
            ((ViewGroup) overlay.overlayView.getParent()).removeView(overlay.overlayView);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator)
    {
    }
}
