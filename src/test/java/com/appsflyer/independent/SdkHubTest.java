package com.appsflyer.independent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.elvivan.adsbridge.InstallReferrerManager;
import com.elvivan.adsbridge.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import analytics.AnalyticsApi;
import analytics.AppContext;
import app.ads4.SdkFacade;
import app.net.JsonPayload;
import config.RemoteConfig;

// The SDK hub's jobs, each from its start (App start, activity start, the activity's acgf_* call) through
// AppsFlyerLib. Hidden strings are "" at run time: every prefs key is "", so tests read a stored value right
// after it was written.
// What reaches analytics is read at its backend, swapped here for a recorder.
@RunWith(RobolectricTestRunner.class)
public class SdkHubTest {
    private Application application;
    private Object savedBackend;
    private final List<String> reported = new ArrayList<>();

    @Before
    public void recordAnalytics() throws Exception {
        application = RuntimeEnvironment.getApplication();
        Field backend = AnalyticsApi.class.getDeclaredField("backend");
        backend.setAccessible(true);
        savedBackend = backend.get(null);
        backend.set(null, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{backend.getType()},
                (proxy, method, args) -> {
                    if (args != null && args.length == 3 && args[1] instanceof JsonPayload) {
                        reported.add(((JsonPayload) args[1]).toJSONObject().toString());
                    }
                    return null;
                }));
        UnityPlayer.MESSAGES.clear();
        // hidden keys are "" at run time, so every stored value shares one key: let App's id fetch write first
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getName().endsWith("FetchAdvertisingIdThread")) t.join();
        }
    }

    @After
    public void restore() throws Exception {
        Field backend = AnalyticsApi.class.getDeclaredField("backend");
        backend.setAccessible(true);
        backend.set(null, savedBackend);
        InstallReferrerClient.setReferrer(null, 0, 0);
        RemoteConfig.getInstance().saveValue("");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The app's start as a new process runs it: AppsFlyerLib not yet started
    private void nextStart() throws Exception {
        Field isInit = AppsFlyerLib.class.getDeclaredField("isInit");
        isInit.setAccessible(true);
        isInit.setBoolean(AppsFlyerLib.getInstance(), false);
        SdkFacade.getInstance().init4(application);
        idle();
    }

    private static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (msg.equals(item.msg)) return true;
        }
        return false;
    }

    private boolean reportedContains(String text) {
        for (String r : reported) {
            if (r.contains(text)) return true;
        }
        return false;
    }

    @Test
    public void appStartRunsThroughTheHubToItsEnd() throws Exception {
        ShadowLog.clear();
        RemoteConfig.getInstance().saveValue(""); // Unity handed an empty config
        nextStart(); // no config saved: extraParams stays null and the log line must not stop the start

        // one context holder under all its names
        assertSame(application, SdkContext.getContext());
        assertSame(application, k_2.getContext());
        assertSame(application, core.AppContext.getContext());
        assertSame(application, context.AppContext.getContext());
        assertSame(application, common.AppContext.getContext());
        assertSame(application, app.ads3.AdSdkContext.getContext());
        assertSame(SdkContext.getHandler(), app.ads3.AdSdkContext.getHandler());
        assertEquals(SdkFacade.isDebug(application), ads.mediation2.DebugLog.getDebug()); // verbose logging
        // past the log line: analytics logged its start events, Adjust was asked to start (no app token: "")
        assertFalse(reported.isEmpty());
        assertTrue(logged("Adjust", "missing app token"));
    }

    @Test
    public void activityStartRegistersTheListenersAndStartsAdsAndBilling() throws Exception {
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity activity = controller.get();
        idle();
        assertSame(activity, context.AppContext.getActivity());
        assertTrue(AppsFlyerLib.getInstance().isBillingInitSuccess());

        // revenue events of the mediation reach the service hub (ConfigCallbackAdapter) and analytics
        reported.clear();
        AppsFlyerLib.getInstance().testOnRevenue(0.25);
        assertTrue(reportedContains("0.25"));

        // lifecycle: the activity's destroy reaches billing
        controller.pause().stop().destroy();
        assertFalse(AppsFlyerLib.getInstance().isBillingInitSuccess());
    }

    // The saved config is read back into RemoteConfig's cache; with the hidden key names "" it never holds
    // the SDK key, so the settings themselves stay empty.
    @Test
    public void sdkConfigFromUnityIsReadBackAtTheNextStart() throws Exception {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        idle();
        activity.acgf_setSdkConfig("{\"sdk\":\"app-token-1\"}");
        RemoteConfig.getInstance().init(); // the next start's read
        Field cached = RemoteConfig.class.getDeclaredField("cachedConfig");
        cached.setAccessible(true);
        assertEquals("app-token-1", ((Map<?, ?>) cached.get(RemoteConfig.getInstance())).get("sdk"));
    }

    @Test
    public void netOptConfigFromUnityIsStoredAndTellsTheConsentListeners() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        List<Boolean> statuses = new ArrayList<>();
        com.appsflyer.netopt.netopt.j_2.gt().a(statuses::add);
        activity.acgf_setNetOptConfig("netopt", "{\"on\":1}");
        activity.acgf_setNetOptConfig("netopt", "");
        assertEquals(Arrays.asList(true, false), statuses);
    }

    @Test
    public void ltvJsonFromUnityReachesAnalytics() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        reported.clear();
        activity.acgf_onUpdateLtv24HJson("{\"ltv\":0.42}");
        idle();
        assertTrue(reportedContains("0.42"));
    }

    @Test
    public void installReferrerIsAskedOnceAndAnswered() {
        idle();
        InstallReferrerClient.setReferrer("utm_source=hub", 1, 2);
        // the SDK start's own ask after App.onCreate's: no second connection, nothing new stored
        String before = AppsFlyerLib.getInstance().getInstallReferrer();
        InstallReferrerManager.getInstance().init(application);
        idle();
        assertEquals(before, AppsFlyerLib.getInstance().getInstallReferrer());
        // a reconnect (as the referrer listener retries) gets it, and the SDK is answered what was stored
        InstallReferrerManager.getInstance().init((Context) application);
        idle();
        assertEquals("utm_source=hub", AppsFlyerLib.getInstance().getInstallReferrer());
    }

    @Test
    public void dailyCountResetsOnlyOnTheFirstCallOfADay() {
        AppContext.init(application);
        app.utils.AppUtils.putLong3(application, AppsFlyerKeys.appLaunchTimeKey, System.currentTimeMillis() - 2 * 86400000L);
        assertTrue(app.ads3.AdSdkContext.shouldResetCount());
        assertFalse(app.ads3.AdSdkContext.shouldResetCount());
    }
}
