/*
 * Lets the reward control close the page only after the countdown has marked it finished, and
 * ignores clicks before that.
 */
package com.appsflyer.ad.newbyear.icon;

import android.view.View;

class RewardClickListener implements View.OnClickListener {
    final H5PageView pageView;

    RewardClickListener(H5PageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public void onClick(View v) {
        if (pageView.finished) {
            pageView.onClose();
        }
    }
}
