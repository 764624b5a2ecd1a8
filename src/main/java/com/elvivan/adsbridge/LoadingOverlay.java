/*
 * Builds a full-screen splash view with a launch background, top-centred logo and bottom progress
 * bar, and shows or fades it through one lazily created instance. showOverlay builds the view and
 * adds it to the given FrameLayout; hideOverlay then fades it to zero alpha over 500 ms, and
 * OverlayFadeListener removes it from its parent when the animation ends. The view field is
 * package-visible so that listener can reach it.
 */
package com.elvivan.adsbridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class LoadingOverlay
{

    @SuppressLint("StaticFieldLeak")
    private static LoadingOverlay instance;
    /**
     * Null until showOverlay first runs; each later showOverlay call replaces it, so hideOverlay
     * only acts on the most recently built view.
     */
    View overlayView;

    /**
     * Children are drawn in add order: the background image first, then the logo, then the
     * progress bar on top; the container also carries the launch drawable as its own background
     * beneath them.
     */
    private View createOverlayView(Activity activity)
    {
        RelativeLayout overLayContainer = new RelativeLayout(activity);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        overLayContainer.setLayoutParams(containerParams);
        overLayContainer.setBackgroundResource(R.drawable.launch);
        // Tạo View cho ảnh nền
        ImageView backgroundImageView = new ImageView(activity);
        backgroundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        backgroundImageView.setBackgroundResource(R.drawable.launch);
        RelativeLayout.LayoutParams bgParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backgroundImageView.setLayoutParams(bgParams);
        overLayContainer.addView(backgroundImageView);
        // Tạo View cho ảnh logo
        ImageView logoImageView = new ImageView(activity);
        logoImageView.setImageResource(R.drawable.logo);
        RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        logoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        logoImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        logoImageView.setLayoutParams(logoParams);
        overLayContainer.addView(logoImageView);
        // Tạo View cho thanh loading
        ProgressBar progressBar = new ProgressBar(activity);
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // LayoutParams margins are raw pixels, so this is 16 px, not 16 dp.
        progressParams.bottomMargin = 16; // Point từ đáy
        progressBar.setLayoutParams(progressParams);
        overLayContainer.addView(progressBar);
        return overLayContainer;
    }

    public static LoadingOverlay getInstance()
    {
        // Created on first use and then kept in the static field for the life of the process.
        if (instance == null)
        {
            instance = new LoadingOverlay();
        }
        return instance;
    }

    public void hideOverlay()
    {
        // Does nothing before showOverlay has run or once the view has been detached from its
        // parent.
        if (overlayView != null && overlayView.getParent() != null)
        {
            // The fade only lowers alpha; the view stays attached until OverlayFadeListener
            // removes it in onAnimationEnd.
            overlayView.animate().alpha(0f).setDuration(500).setListener(new OverlayFadeListener(this)).start();
        }
    }

    public void showOverlay(Activity activity, FrameLayout startAppLayout)
    {
        overlayView = createOverlayView(activity);
        FrameLayout.LayoutParams fadeLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                android.view.Gravity.CENTER
        );
        // Added last with MATCH_PARENT size, so it covers the existing children of startAppLayout
        // until it is removed.
        startAppLayout.addView(overlayView, fadeLayoutParams);
    }
}
