/*
 * Handles the hardware back key for an H5PageView by stepping back through the WebView history
 * while any exists, and dismissing the page only once there is none.
 */
package com.appsflyer.ad.newbyear.icon;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    final H5PageView pageView;

    BackKeyListener(H5PageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (pageView.webView.canGoBack()) {
                pageView.webView.goBack();
                return true;
            }
            // Dismissal still returns false, so the event is not consumed.
            pageView.onDismiss();
        }
        return false;
    }
}
