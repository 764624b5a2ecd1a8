package com.appsflyer.ad.newbyear.icon;

import android.view.View;

/**
 * Click listener for icon view
 * Handles icon click events and forwards to manager
 */
class IconClickListener implements View.OnClickListener {
    final IconManager controller;

    IconClickListener(IconManager controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.onIconClick();
    }
}
