/*
 * Gives the app one entry point for ad setup and display, and passes each call on to the
 * mediation, misc-network and Newbyear managers. Call init with the Application first. It reads
 * remote extra parameters, configures the mediation adapter, starts the SDKs and, when NetOpt
 * applies, registers a consent listener. Call initBanner with an Activity later. Icon and
 * interactive calls for FlatAds, ADFly and OkSpin take effect only when
 * AdjustConfigValues.isModeAll() is true. Otherwise they do nothing and readiness checks report
 * false.
 */
package app.ads3;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;
import com.ironsource.conf.DebugSettings;
import com.ironsource.gold.GoldSourceVersionF;

import ads.mediation2.AdjustConfigValues;
import ads.mediation2.MediationAdapter;
import app.ads.AdManager;
import app.ads.MediationManager;
import config.RemoteConfig;
import promo.NewbyearAdsManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class AdsFacade {
    /**
     * Log tag, decoded once at class load.
     */
    private static String TAG = decoder.StringDecoder.decode(new byte[]{}, "");
    /**
     * Eager singleton that is shared by every caller of getInstance.
     */
    private static final AdsFacade instance = new AdsFacade();


    public static AdsFacade getInstance() {
        return instance;
    }

    private boolean initialized = false;

    /**
     * Runs only after the mediation adapter has been initialized from the same config map.
     * AdManager starts first, then the misc SDK (only in mode all), then the AdMob app-open
     * manager (only when the selected mediation SDK name matches the decoded one).
     */
    private void initSdks(Application app, Map<String, String> jConfigs) {
        AdManager.getInstance().init();

        if (AdjustConfigValues.isModeAll()) {
            MediationMiscSdk.init(app, jConfigs, com.appsflyer.independent.SdkContext.getInstance());
        }

        // Picks whether the AdMob app-open manager is started. Both branches log, so the choice
        // shows up in logcat.
        if (TextUtils.equals(MediationAdapter.mediationSdk(), decoder.StringDecoder.decode(new byte[]{}, ""))) {
            Log.d(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
            com.appsflyer.ad.ctrl.admob.AdmobAppOpenAdManager.getInstance().initialize(app, jConfigs);
        } else {
            Log.d(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
        }


    }

    /**
     * The constructor is private so that getInstance is the only way to get the facade.
     */
    private AdsFacade() {
    }

    /**
     * Not guarded against repeat calls, so calling it twice repeats the SDK setup and adds a
     * second consent listener.
     */
    public void init(Application appCtx) {
        // When the remote config has no extra parameters, all mediation setup is skipped. Only the
        // debug-environment block below still runs.
        Map<String, String> jConfigs = RemoteConfig.getInstance().getExtraParams();
        if (jConfigs != null) {
            // The same flag decides both how the adapter is initialized and whether a consent
            // listener is registered.
            boolean netOptEnabled = AdjustConfigValues.isLollipopOrLater();
            MediationAdapter.initializeFromSelectedConfig(appCtx, jConfigs, netOptEnabled);
            initSdks(appCtx, jConfigs);
            if (netOptEnabled) {
                // Consent changes arrive later through ConsentCallback, which re-applies the
                // adapter config on the SDK handler.
                com.appsflyer.netopt.netopt.NetOptManager.getInstance()
                        .addConsentListener(new ConsentCallback(this));
            }
        } else {
            Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
        }
        // Any exception while building or initializing the debug settings is printed and
        // swallowed, so init still returns normally.
        try {
            if (AdjustConfigValues.isEnvironmentMatch()) {
                GoldSourceVersionF.getInstance()
                        .setDebugSettings(
                                DebugSettings.builder()
                                        .setAssetsDex(true)
                                        .build())
                        .initialize(decoder.StringDecoder.decode(new byte[]{}, ""), AdjustConfigValues.getDefaultValue());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Needs an Activity and the container view for the banner, so call it after init, once a
     * screen exists. In mode all it also passes the Activity to the misc SDK.
     */
    public void initBanner(Activity act, ViewGroup parent) {
        MediationManager.getInstance().start(act, parent);
        if (AdjustConfigValues.isModeAll()) {
            MediationMiscSdk.init(act);
        }
    }

    // Parses a flat JSON object into a key/value map
    private Map<String, String> parseConfig(String jsonText) {
        // Returns null both for empty input and for unparseable JSON, so a caller cannot tell the
        // two cases apart.
        if (TextUtils.isEmpty(jsonText)) {
            return null;
        } else {
            try {
                JSONObject jsonParams = new JSONObject(jsonText);
                Map<String, String> data = new HashMap<>();
                Iterator<String> keys = jsonParams.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Entries with empty keys are dropped.
                    if (!TextUtils.isEmpty(key)) {
                        String value = "";
                        // The iterated key always exists, so this check always passes and the
                        // value is always read.
                        if (jsonParams.has(key)) {
                            value = jsonParams.getString(key);
                        }
                        // A value equal to the decoded sentinel is skipped, so that key is left
                        // out of the map entirely.
                        if (TextUtils.equals(value, decoder.StringDecoder.decode(new byte[]{}, ""))) {
                            continue;
                        }
                        data.put(key, value);
                    }
                }
                return data;
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }
    }

    /**
     * From here through hasInterstitialAd, each method hands its call straight to
     * MediationManager. Nothing here checks that init or initBanner has run.
     */
    public void logAdRequest(String placement) {
        MediationManager.getInstance().logAdRequest(placement);
    }

    public void logAdResponse(String placement) {
        MediationManager.getInstance().logAdResponse(placement);
    }

    public void applyInterstitialPriorityConfig(String jsonConfig) {
        MediationManager.getInstance().applyInterstitialPriorityConfig(jsonConfig);
    }

    public void applyIconAdConfig(String jsonConfig) {
        MediationManager.getInstance().applyIconAdConfig(jsonConfig);
    }

    public void showAdWithFallback(String placement) {
        MediationManager.getInstance().showAdWithFallback(placement);
    }

    public void applySdkPriorityConfig(String jsonConfig) {
        MediationManager.getInstance()
                .applySdkPriorityConfig(jsonConfig);
    }

    public void setFullscreenListener(final app.ads4.AdEventListener listener) {
        MediationManager.getInstance().setFullscreenListener(listener);
    }

    public void setBannerListener(final app.ads4.AdEventListener listener) {
        MediationManager.getInstance().setBannerListener(listener);
    }

    public void setRewardedListener(final app.ads4.AdEventListener listener) {
        MediationManager.getInstance().setRewardedListener(listener);
    }

    public void hideBannerAd() {
        MediationManager.getInstance().hideBannerAd();
    }

    /**
     * The meaning of the position code is up to MediationManager.
     */
    public void showBannerAd(int position) {
        MediationManager.getInstance().showBannerAd(position);
    }

    public void showInterstitialAd(final String placement) {
        MediationManager.getInstance().showInterstitialAd(placement);
    }

    public boolean hasRewardedVideo(String placement) {
        return MediationManager.getInstance().hasRewardedVideo(placement);
    }

    public void showRewardedVideo(String placement) {
        MediationManager.getInstance().showRewardedVideo(placement);
    }

    public boolean hasInterstitialAd(String placement) {
        return MediationManager.getInstance().hasInterstitialAd(placement);
    }

    //FlatADS-------------------------------------------------------------------------
    public void flatAdsShowIconAd(String adUnitId, int left, int top, int width, int height) {
        if (AdjustConfigValues.isModeAll()) {
            MediationMiscSdk.flatAdsShowIconAd(adUnitId, left, top, width, height);
        }
    }

    public void flatAdsHideIconAd(String adUnitId) {
        if (AdjustConfigValues.isModeAll()) {
            MediationMiscSdk.flatAdsHideIconAd(adUnitId);
        }
    }

    //ADFly---------------------------------------------------------------------------
    public void adFlyShowIconAd(String adUnitId, int left, int top, int width, int height, boolean isBottom) {
        if (AdjustConfigValues.isModeAll()) {
            MediationMiscSdk.adFlyShowIconAd(adUnitId, left, top, width, height, isBottom);
        }
    }

    public void adFlyHideIconAd(String adUnitId) {
        if (AdjustConfigValues.isModeAll()) {
            MediationMiscSdk.adFlyHideIconAd(adUnitId);
        }
    }

    //OkSpin---------------------------------------------------------------------------
    public boolean okSpinIsIconReady(String adUnitId) {
        // With mode all off, the icon is always reported as not ready.
        if (AdjustConfigValues.isModeAll()) {
            return MediationMiscSdk.okSpinIsIconReady(adUnitId);
        } else {
            return false;
        }
    }

    public void okSpinLoadIconAd(String adUnitId) {
        if (AdjustConfigValues.isModeAll()) {
            MediationMiscSdk.okSpinLoadIconAd(adUnitId);
        }
    }

    public void okSpinShowIconAd(String adUnitId, int left, int top, int width, int height) {
        if (AdjustConfigValues.isModeAll()) {
            MediationMiscSdk.okSpinShowIconAd(adUnitId, left, top, width, height);
        }
    }

    public void okSpinHideIconAd(String adUnitId) {
        if (AdjustConfigValues.isModeAll()) {
            MediationMiscSdk.okSpinHideIconAd(adUnitId);
        }
    }

    public boolean okSpinIsInteractiveReady(String adUnitId) {
        // Like okSpinIsIconReady, this reports false whenever mode all is off.
        if (AdjustConfigValues.isModeAll()) {
            return MediationMiscSdk.okSpinIsInteractiveReady(adUnitId);
        } else {
            return false;
        }
    }

    public void okSpinOpenInteractive(String adUnitId) {
        if (AdjustConfigValues.isModeAll()) {
            MediationMiscSdk.okSpinOpenInteractive(adUnitId);
        }
    }

    //Newbyear-------------------------------------------------------------------------

    public void newbyearShowIconAd(final Activity activity, final String adUnitId, int left, int top, int width, int height) {
        // Unlike the other networks, the Newbyear methods are not gated on mode all and always
        // forward to NewbyearAdsManager.
        NewbyearAdsManager.getInstance().showIconAd(activity, adUnitId, left, top, width, height);
    }

    public void newbyearHideIconAd(final String adUnitId) {
        NewbyearAdsManager.getInstance().hideIconAd(adUnitId);
    }

    public void newbyearOpenInteractive(String adUnitId) {
        NewbyearAdsManager.getInstance().openInteractive(adUnitId);
    }

    public void newbyearHideInteractive(final String adUnitId) {
        NewbyearAdsManager.getInstance().hideInteractive(adUnitId);
    }

    public void setAdsNewbyearConfig(final String configJsonText) {
        NewbyearAdsManager.getInstance().setConfig(configJsonText);
    }

    public void setIconAdEvents(promo.IconAdEvents events) {
        NewbyearAdsManager.getInstance().setIconAdEvents(events);
    }

}
