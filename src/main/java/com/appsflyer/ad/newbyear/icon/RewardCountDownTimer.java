/*
 * Drives the reward countdown of an H5PageView by advancing its progress bar on each tick. When
 * the countdown ends it fills the bar, sets the finished flag that allows closing, and calls
 * onReward.
 */
package com.appsflyer.ad.newbyear.icon;

import android.os.CountDownTimer;

import codec.StringDecoder;

class RewardCountDownTimer extends CountDownTimer {
    final H5PageView pageView;

    RewardCountDownTimer(H5PageView pageView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.pageView = pageView;
    }

    @Override
    public void onFinish() {
        if (pageView.timeText != null) {
            pageView.timeText.setText(StringDecoder.decode(new byte[]{}, ""));
        }
        if (pageView.progressBar != null) {
            pageView.progressBar.setProgress(pageView.progressBar.getMax());
        }
        pageView.finished = true;
        pageView.onReward();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Elapsed time is the duration minus the time left: 30 s with 12000 ms left gives 18000,
        // so the bar's maximum must be in milliseconds.
        int passed = (int) (pageView.config.durationSeconds * 1000 - millisUntilFinished);
        if (pageView.progressBar != null) {
            pageView.progressBar.setProgress(passed);
        }
    }
}
