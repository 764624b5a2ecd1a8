package com.appsflyer.independent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.appsflyer.netopt.netopt.NetOptManager;
import com.elvivan.adsbridge.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import analytics.AnalyticsApi;
import analytics.AppContext;
import app.net.JsonPayload;
import config.RemoteConfig;

// The SDK hub's jobs, each from its start (activity start, the activity's acgf_* call) through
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
        // hidden keys are "" at run time, so every stored value shares one key: let this App's id fetch write first.
        // Only this App's: an earlier test's fetch may wait for ever on a prefs write that Robolectric's reset dropped.
        Field app = Class.forName("com.elvivan.adsbridge.FetchAdvertisingIdThread").getDeclaredField("app");
        app.setAccessible(true);
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (app.getDeclaringClass().isInstance(t) && app.get(t) == application) t.join(10000);
        }
    }

    @After
    public void restore() throws Exception {
        Field backend = AnalyticsApi.class.getDeclaredField("backend");
        backend.setAccessible(true);
        backend.set(null, savedBackend);
        RemoteConfig.getInstance().saveValue("");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean reportedContains(String text) {
        for (String r : reported) {
            if (r.contains(text)) return true;
        }
        return false;
    }

    @Test
    public void activityStartRegistersTheListeners() throws Exception {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        idle();
        assertSame(activity, context.AppContext.getActivity());

        // revenue events of the mediation reach the service hub (ConfigCallbackAdapter) and analytics
        reported.clear();
        AppsFlyerLib.getInstance().testOnRevenue(0.25);
        assertTrue(reportedContains("0.25"));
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
    public void netOptConfigFromUnityIsStoredUnderItsKey() throws Exception {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        Field configs = NetOptManager.class.getDeclaredField("configs");
        configs.setAccessible(true);
        Map<?, ?> stored = (Map<?, ?>) configs.get(NetOptManager.getInstance());
        activity.acgf_setNetOptConfig("netopt", "{\"on\":1}");
        assertEquals("{\"on\":1}", stored.get("netopt"));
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
    public void dailyCountResetsOnlyOnTheFirstCallOfADay() {
        AppContext.init(application);
        app.utils.AppUtils.putLong(application, AppsFlyerKeys.appLaunchTimeKey, System.currentTimeMillis() - 2 * 86400000L);
        assertTrue(app.ads3.AdSdkContext.shouldResetCount());
        assertFalse(app.ads3.AdSdkContext.shouldResetCount());
    }
}
