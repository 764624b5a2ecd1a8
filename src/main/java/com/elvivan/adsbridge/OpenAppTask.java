/*
 * Runnable that opens a promoted app described by a PromoInfo, using the activity held in
 * AttributionState. In the first branch it does not try to launch the package at all and goes
 * straight to the promo URL or the store page. Otherwise it launches the installed app when the
 * package manager offers a launch intent, and falls back to the same URL-or-store choice when it
 * does not. Any exception, such as no activity being able to handle an intent, is swallowed, so a
 * failed open does nothing.
 */
package com.elvivan.adsbridge;

import attribution.AttributionState;

import app.util.IntentFactory;

import model.PromoInfo;

import app.ads4.SdkFacade;

import strings.StringDecoder;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

final class OpenAppTask implements Runnable {
    final PromoInfo info;

    OpenAppTask(PromoInfo info) {
        this.info = info;
    }

    @Override
    public void run() {
        try {
            // The launch attempt is skipped when the promo names this very app, when this app's
            // package matches a decoded name, or when the facade treats this app as a billing test
            // package.
            if (TextUtils.equals(info.getPackageName(), AttributionState.activity.getPackageName())
                    || TextUtils.equals(AttributionState.activity.getPackageName(),
                    StringDecoder.decode(new byte[]{}, ""))
                    || SdkFacade.getInstance().isBillingTestPackName(App.instance)) {
                // An empty or null URL selects the market intent. The factory may return null, and
                // then nothing opens.
                if (TextUtils.isEmpty(info.getUrl())) {
                    Intent intent = IntentFactory.getAppMarketIntent(AttributionState.activity, info.getPackageName(), false);
                    if (intent != null) {
                        AttributionState.activity.startActivity(intent);
                    }
                } else {
                    // The intent action comes from a decoded string, and the data is the parsed
                    // promo URL.
                    Intent i = new Intent(
                            StringDecoder.decode(new byte[]{}, ""),
                            Uri.parse(info.getUrl()));
                    AttributionState.activity.startActivity(i);
                }
            } else {
                // A null result means the package is not installed or has no launcher entry, so
                // the URL-or-store fallback is used.
                Intent launchIntent = AttributionState.activity.getPackageManager()
                        .getLaunchIntentForPackage(info.getPackageName());
                if (launchIntent == null) {
                    if (TextUtils.isEmpty(info.getUrl())) {
                        Intent intent = IntentFactory.getAppMarketIntent(AttributionState.activity, info.getPackageName(), false);
                        if (intent != null) {
                            AttributionState.activity.startActivity(intent);
                        }
                    } else {
                        Intent i = new Intent(
                                StringDecoder.decode(new byte[]{}, ""),
                                Uri.parse(info.getUrl()));
                        AttributionState.activity.startActivity(i);
                    }
                } else {
                    AttributionState.activity.startActivity(launchIntent);
                }
            }
        } catch (Exception e) {
        }
    }
}
