/*
 * Singleton that builds and updates icon ads from a JSON config, keyed by each entry's id, and
 * drives their show, hide and overlay calls. setConfig has to run first, because findAd returns
 * null for an unconfigured id and the id-based calls then do nothing. Each IconManager gets an
 * AdItem and a FrequencyCap, and the FrequencyCap gates showIconAd. The notify methods receive an
 * IconManager, log impressions and closes to analytics, and pass the event JSON from
 * buildEventJson to the listener when one is set.
 */
package promo;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsApi;
import codec.StringDecoder;
import app.ads3.AdSdkContext;
import com.appsflyer.ad.newbyear.icon.AdItem;
import com.appsflyer.ad.newbyear.icon.FrequencyCap;
import com.appsflyer.ad.newbyear.icon.IconManager;

public class NewbyearAdsManager {

    private static final NewbyearAdsManager INSTANCE = new NewbyearAdsManager();
    private IconAdEvents listener;
    /**
     * Entries are added or updated but never removed, so an id left out of a later config keeps
     * its old manager and settings.
     */
    private Map<String, IconManager> adsById = new HashMap<>();

    private NewbyearAdsManager() {
    }

    private void logAd(String adFormat, String network, String networkName, String adId, String placement, double revenue, String precision, String extra1, String extra2, String extra3) {
        AnalyticsApi.logAd(adFormat, network, networkName, adId, placement, revenue, precision, extra1, extra2, extra3);
    }


    /**
     * Returns null for any id that has not been configured; callers treat null as nothing to do.
     */
    private IconManager findAd(String id) {
        if (adsById.containsKey(id)) {
            return adsById.get(id);
        }
        return null;
    }

    public static NewbyearAdsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only the initial parse can throw JSONException here, because the opt getters return defaults
     * instead; a malformed string therefore changes nothing.
     */
    public void setConfig(String adsJson) {
        boolean isDebug = AdSdkContext.isDebug(AdSdkContext.getContext());
        if (isDebug) {
            Log.v(StringDecoder.decode(new byte[]{}, ""), adsJson);
        }
        try {
            JSONObject json = new JSONObject(adsJson);
            JSONObject adsObject = json.optJSONObject(StringDecoder.decode(new byte[]{}, ""));
            if (adsObject != null) {
                JSONArray boxes = adsObject.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
                if (boxes != null) {
                    // Entries that are not objects, or whose id is empty, are skipped. A repeated
                    // id updates the same IconManager, so the last entry with that id wins.
                    for (int i = 0; i < boxes.length(); i++) {
                        JSONObject adObject = boxes.optJSONObject(i);
                        if (adObject != null) {
                            String id = adObject.optString(StringDecoder.decode(new byte[]{}, ""));
                            if (!TextUtils.isEmpty(id)) {
                                IconManager ad = findAd(id);
                                // An existing manager is reused, so a config refresh keeps the
                                // same manager and FrequencyCap objects.
                                if (ad == null) {
                                    ad = new IconManager();
                                    adsById.put(id, ad);
                                }
                                String name = adObject.optString(StringDecoder.decode(new byte[]{}, ""), "");
                                String text = adObject.optString(StringDecoder.decode(new byte[]{}, ""), "");
                                String style = adObject.optString(StringDecoder.decode(new byte[]{}, ""));
                                String position = adObject.optString(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                                String desc = adObject.optString(StringDecoder.decode(new byte[]{}, ""), "");
                                // The replacement runs only when position equals the decoded value
                                // and desc is non-empty. replace swaps every occurrence of the
                                // decoded token for AnalyticsApi's stored value.
                                if (TextUtils.equals(position, StringDecoder.decode(new byte[]{}, ""))
                                    && !TextUtils.isEmpty(desc)) {
                                    desc = desc.replace(StringDecoder.decode(new byte[]{}, ""), AnalyticsApi.getStoredValue());
                                }
                                String extra = adObject.optString(StringDecoder.decode(new byte[]{}, ""), "");
                                // A missing numeric field becomes -1, and that -1 reaches the
                                // FrequencyCap setters below unchanged.
                                long duration = adObject.optLong(StringDecoder.decode(new byte[]{}, ""), -1);
                                long frequency = adObject.optLong(StringDecoder.decode(new byte[]{}, ""), -1);
                                int interval = adObject.optInt(StringDecoder.decode(new byte[]{}, ""), -1);
                                // The AdItem is created once, and every field is then overwritten
                                // from this entry, so nothing is merged from an earlier config.
                                if (ad.config == null) {
                                    ad.config = new AdItem();
                                }
                                ad.config.id = id;
                                ad.config.title = name;
                                ad.config.subtitle = text;
                                ad.config.type = style;
                                ad.config.category = position;
                                ad.config.url = desc;
                                ad.config.extra = extra;
                                ad.config.durationSeconds = duration;
                                ad.config.limitSeconds = frequency;
                                ad.config.limitCount = interval;
                                if (ad.frequencyCap == null) {
                                    ad.frequencyCap = new FrequencyCap(AdSdkContext.getContext(), id);
                                }
                                // Counts are cleared only when AdSdkContext.shouldResetCount()
                                // says so. Otherwise shows counted under the earlier limits carry
                                // over into the new ones.
                                if (AdSdkContext.shouldResetCount()) ad.frequencyCap.resetCount();
                                ad.frequencyCap.setMaxShows(ad.config.limitCount);
                                // The cast narrows a long, so values outside int range wrap: for
                                // example, 2147483648 becomes -2147483648.
                                ad.frequencyCap.setWindowSeconds((int) ad.config.limitSeconds);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void hideInteractive(String id) {
        IconManager ad = findAd(id);
        if (ad != null) {
            ad.hideOverlay();
        }
    }

    /**
     * The entry stays in adsById after destroy, so later calls with this id still find its
     * manager.
     */
    public void hideIconAd(String id) {
        IconManager ad = findAd(id);
        if (ad != null) {
            ad.destroy();
        }

    }

    public void openInteractive(String id) {
        IconManager ad = findAd(id);
        if (ad != null) {
            ad.showOverlay();
        }
    }

    /**
     * The icon shows only when the id is configured, its FrequencyCap exists and canShow() allows
     * it. Otherwise nothing happens and nothing is reported.
     */
    public void showIconAd(Activity activity, String adId, int x, int y, int width, int height) {
        IconManager manager = findAd(adId);
        if (manager != null) {
            FrequencyCap frequencyCap = manager.frequencyCap;
            if (frequencyCap != null && frequencyCap.canShow()) {
                manager.showIcon(activity, x, y, width, height);
            }
        }
    }


    /**
     * Only one listener is kept, and each call replaces the previous one. Setting null stops event
     * delivery, but analytics logging goes on.
     */
    public void setIconAdEvents(IconAdEvents listener) {
        this.listener = listener;
    }

    /**
     * Unlike clicks and rewards, impressions are logged to analytics even with no listener set.
     * The log uses zero revenue and passes the config id both as the network name and as the last
     * extra.
     */
    public void notifyImpression(IconManager ad) {
        if (ad != null && ad.config != null) {
            logAd(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad.config.id, StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0, "", "", StringDecoder.decode(new byte[]{}, ""), ad.config.id);
            if (listener != null) {
                String json = buildEventJson(ad.config, StringDecoder.decode(new byte[]{}, ""));
                listener.onImpression(json);
            }
        }
    }

    public void notifyClick(IconManager ad) {
        if (listener != null && ad != null && ad.config != null) {
            String json = buildEventJson(ad.config, StringDecoder.decode(new byte[]{}, ""));
            listener.onClick(json);
        }
    }


    public void notifyRewarded(IconManager ad) {
        if (listener != null && ad != null && ad.config != null) {
            String json = buildEventJson(ad.config, StringDecoder.decode(new byte[]{}, ""));
            listener.onReward(json);
        }
    }

    /**
     * Closes are logged to analytics the same way as impressions, before the listener is told.
     */
    public void notifyClosed(IconManager ad) {
        if (ad != null && ad.config != null) {
            logAd(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad.config.id, StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0, "", "", StringDecoder.decode(new byte[]{}, ""), ad.config.id);
            if (listener != null) {
                String json = buildEventJson(ad.config, StringDecoder.decode(new byte[]{}, ""));
                listener.onClose(json);
            }
        }
    }


    /**
     * If config is null or building fails, the initial decoded string is returned, so the listener
     * always gets a string. putOpt skips null values, so a null id or type leaves that key out.
     */
    private String buildEventJson(AdItem config, String event) {
        String json = StringDecoder.decode(new byte[]{}, "");
        if (config != null) {
            try {
                JSONObject jayObject = new JSONObject();
                jayObject.putOpt(StringDecoder.decode(new byte[]{}, ""), config.id);
                jayObject.putOpt(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                jayObject.putOpt(StringDecoder.decode(new byte[]{}, ""), config.type);
                jayObject.putOpt(StringDecoder.decode(new byte[]{}, ""), event);
                json = jayObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return json;
    }
}
