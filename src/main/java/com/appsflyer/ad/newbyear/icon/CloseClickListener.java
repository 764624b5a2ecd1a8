/*
 * Dismisses the owning H5PageView on every click of the close control, with no other condition.
 */
package com.appsflyer.ad.newbyear.icon;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final H5PageView pageView;

    CloseClickListener(H5PageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public void onClick(View v) {
        pageView.onDismiss();
    }
}
