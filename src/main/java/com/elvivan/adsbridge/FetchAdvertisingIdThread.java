/*
 * Background thread that reads the device advertising ID through Google Play services and saves it
 * through SystemUtils when it is non-empty. Whether or not that succeeds, it sets the shared
 * App.isfetchedIDFA flag that PollIdfaTask waits on. It then logs an analytics event whose value
 * is "true" only when an ID was saved.
 */
package com.elvivan.adsbridge;

import app.util.AnalyticsEvents;
import app.util.Analytics;
import app.util.SystemUtils;

import strings.StringDecoder;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

class FetchAdvertisingIdThread extends Thread {
        final App app;

        FetchAdvertisingIdThread(App app) {
            this.app = app;
        }

        @Override
        public void run() {
            boolean result = false;
            String advertisingId;

            // getAdvertisingIdInfo blocks and may not be called on the main thread. Any exception,
            // such as Play services being unavailable, leaves result false.
            try {
                advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(app).getId();
                if (!TextUtils.isEmpty(advertisingId)) {
                    SystemUtils.saveString(
                            app,
                            StringDecoder.decode(new byte[]{}, ""),
                            advertisingId);
                    result = true;
                }

                Log.d(StringDecoder.decode(new byte[]{}, ""), advertisingId);
            } catch (Exception e) {
            }
            // This runs outside the try, so waiting pollers are released even when the lookup
            // throws.
            App.isfetchedIDFA = true;
            Analytics.onEvent(App.instance, AnalyticsEvents.IDFA_FETCHED,
                "" + result);
        }
    }
