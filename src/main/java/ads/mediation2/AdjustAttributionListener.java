/*
 * Handles Adjust attribution updates. It stores the reported network in preferences and reports it
 * as a user-status event while a separate stored value is still empty. It then passes the
 * attribution to any listener registered through AdjustWrapper. Last, it logs a normal analytics
 * event with every attribution field and the time since initialization. AdjustWrapper.init creates
 * it with the start timestamp and registers it before Adjust.onCreate, and a later init reads back
 * the saved delay.
 */
package ads.mediation2;

import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

import org.json.JSONObject;

import analytics.AnalyticsApi;
import common.AppContextHolder;
import common.PreferenceStore;
import codec.StringDecoder;

final class AdjustAttributionListener implements OnAttributionChangedListener {

    /**
     * Wall-clock milliseconds taken at the start of AdjustWrapper.init; the callback subtracts it
     * to measure how long attribution took to arrive.
     */
    final long initTime;

    AdjustAttributionListener(long initTime) {
        this.initTime = initTime;
    }

    @Override
    public void onAttributionChanged(AdjustAttribution adjustAttribution) {
        // Logs the raw network before any check, so a null or empty network still shows up in the
        // verbose log.
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""
        ) + adjustAttribution.network);

        try {
            // An empty or null network skips storing and reporting, but the registered listener
            // and the full attribution event below still run.
            if (!TextUtils.isEmpty(adjustAttribution.network)) {
                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + adjustAttribution.network);
                PreferenceStore.saveString(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), adjustAttribution.network);

                // The network is lowercased so the excluded value matches whatever case Adjust
                // reports.
                String network = adjustAttribution.network.toLowerCase();
                if (!TextUtils.isEmpty(network) &&
                        !TextUtils.equals(network, StringDecoder.decode(new byte[]{}, ""))) {
                    String saved = PreferenceStore.getString(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
                    // The report goes out only while this stored value is empty, and the value is
                    // saved right away, so later callbacks skip the report.
                    if (TextUtils.isEmpty(saved)) {
                        PreferenceStore.saveString(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), adjustAttribution.network);

                        // 上报归因
                        AnalyticsApi.logUserStatusEvent(StringDecoder.decode(new byte[]{}, ""), adjustAttribution.network, true);
                    }
                }
            }

            // Forwarding sits in the same try as the storage steps, so an exception there means
            // the registered listener is not called for this attribution.
            if (AdjustWrapper.onAttributionChangedListener != null) {
                AdjustWrapper.onAttributionChangedListener.onAttributionChanged(adjustAttribution);
            }
        } catch (Exception e) {
            // The exception is swallowed so the attribution event below is still logged.
            e.printStackTrace();
        }

        //归因结果
        try {
            // Nested object that holds each attribution field under its own key; it becomes one
            // value inside the outer event parameters.
            JSONObject objParam = new JSONObject();
            PreferenceStore.putValue(objParam, StringDecoder.decode(new byte[]{}, ""), adjustAttribution.trackerToken);
            PreferenceStore.putValue(objParam, StringDecoder.decode(new byte[]{}, ""), adjustAttribution.trackerName);
            PreferenceStore.putValue(objParam, StringDecoder.decode(new byte[]{}, ""), adjustAttribution.network);
            PreferenceStore.putValue(objParam, StringDecoder.decode(new byte[]{}, ""), adjustAttribution.campaign);
            PreferenceStore.putValue(objParam, StringDecoder.decode(new byte[]{}, ""), adjustAttribution.adgroup);
            PreferenceStore.putValue(objParam, StringDecoder.decode(new byte[]{}, ""), adjustAttribution.creative);
            PreferenceStore.putValue(objParam, StringDecoder.decode(new byte[]{}, ""), adjustAttribution.clickLabel);
            PreferenceStore.putValue(objParam, StringDecoder.decode(new byte[]{}, ""), adjustAttribution.adid);
            PreferenceStore.putValue(objParam, StringDecoder.decode(new byte[]{}, ""), adjustAttribution.costType);
            PreferenceStore.putValue(objParam, StringDecoder.decode(new byte[]{}, ""), adjustAttribution.costAmount);
            PreferenceStore.putValue(objParam, StringDecoder.decode(new byte[]{}, ""), adjustAttribution.costCurrency);
            PreferenceStore.putValue(objParam, StringDecoder.decode(new byte[]{}, ""), adjustAttribution.fbInstallReferrer);

            // For example, init at 1000 ms and a callback at 4500 ms gives 3500. A zero or
            // negative result (clock moved back) is not saved but is still sent in the event.
            long time = System.currentTimeMillis() - initTime;
            if (time > 0) {
                // AdjustWrapper.init reads this with a default of 0, and only a positive value
                // makes it replay the attribution event on later launches.
                PreferenceStore.saveLong(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), time);
            }
            JSONObject eventParams = new JSONObject();
            PreferenceStore.putLong(eventParams, StringDecoder.decode(new byte[]{}, ""), time);
            PreferenceStore.putValue(eventParams, StringDecoder.decode(new byte[]{}, ""), objParam);

            AnalyticsApi.logNormal(StringDecoder.decode(new byte[]{}, ""), eventParams, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
