/*
 * Drives the analytics path under Robolectric. Each test begins from a fresh app start, sends
 * events in through UnityPlayerActivity's acgf_* calls, SdkFacade or AnalyticsApi, and then checks
 * what the backend received. The backend is read in one of two ways. queued() reads the live
 * ReportConnection's dispatcher queue by reflection. recordBackend() swaps in a proxy that logs
 * method names into calls. Posted main-looper work is drained with idle() before any assertion
 * that depends on it.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.appsflyer.independent.AppsFlyerLib;
import com.elvivan.adsbridge.UnityPlayerActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads4.SdkFacade;
import app.session.SessionTracker;

// Analytics jobs from the app start and from Unity's acgf_* calls. Hidden strings are "" at run time: event names
// and JSON keys are "", so an event's JSON keeps only its last value, and events named "" are dropped by AnalyticsApi.
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private Application application;
    /**
     * Backend method names in call order, filled only by the recordBackend proxy. JUnit builds a
     * new test instance per test, so each test starts with an empty list.
     */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    /**
     * Runs every task already due on the main looper, so jobs posted by init or by the acgf_*
     * calls have finished before the checks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getDeclaredField does not search superclasses, so c must be the class that declares the
     * field. A null target writes a static field.
     */
    private static void set(Class<?> c, Object target, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    // the app's start as a new process runs it: App → SdkFacade.init → AppsFlyerLib.init → AnalyticsApi.init
    @Before
    public void start() throws Exception {
        application = RuntimeEnvironment.getApplication();
        set(AppsFlyerLib.class, AppsFlyerLib.getInstance(), "isInit", false);
        set(SessionTracker.class, null, "isInit", false);
        // Together with the two isInit resets above, this makes init rebuild the backend.
        // Otherwise a previous test's ReportConnection or recording proxy would be kept.
        AnalyticsApi.backend = null;
        SdkFacade.getInstance().init(application);
        idle();
    }

    /**
     * Only valid while the backend is the live ReportConnection; after recordBackend the cast
     * fails.
     */
    private List<String> queued() throws Exception {
        Field f = ReportDispatcher.class.getDeclaredField("pendingEvents");
        f.setAccessible(true);
        List<String> out = new ArrayList<>();
        // Iterates over a copy so the dispatcher can change its queue during the loop.
        // String.valueOf renders a null JSON as "null", which is why acgf_logEffective's entry is
        // expected as "null".
        for (Object e : new ArrayList<>((List<?>) f.get(((ReportConnection) AnalyticsApi.backend).dispatcher))) {
            out.add(String.valueOf(((SessionInfo) e).getCallback().toJSONObject()));
        }
        return out;
    }

    // what AnalyticsApi hands to its backend, recorded by method name
    private void recordBackend() {
        // Every call returns null. That suits void and object-returning methods, but a method
        // returning a primitive would fail on unboxing.
        AnalyticsApi.backend = (ReportLifecycleListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ReportLifecycleListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
    }

    @Test
    public void appStartSetsUpContextBackendAndLogsTheStart() throws Exception {
        assertSame(application, AppContext.getContext());
        assertTrue(AnalyticsApi.backend instanceof ReportConnection); // uid "" = the default uid: the live backend
        assertFalse(queued().isEmpty()); // SdkFacade's start event
    }

    @Test
    public void gameEventsFromUnityAndTheSdkReachTheBackend() throws Exception {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).get();
        int before = queued().size();
        activity.acgf_logNormal("level", "5");
        activity.acgf_logNormalForJson("shop", "{\"k\":7}");
        activity.acgf_logEffective();
        activity.acgf_logUserStatus("lv3", "vip1");
        activity.acgf_logUserEvent("buy", 2);
        SdkFacade.getInstance().logUserInvite("from", "to"); // ShareInviteTask's call
        activity.acgf_gameStart("{}");
        idle();
        AnalyticsApi.logAd("inter", "max", "applovin", "unit", "home", 0.5); // the revenue event and the ad event
        AnalyticsApi.logMapEventDefault("map", Collections.singletonMap("m", (Object) "v"));
        AnalyticsApi.logJsonObject("json", new JSONObject("{\"j\":1}"));
        List<String> q = queued();
        // 11 new entries: one each from the five acgf log calls, logUserInvite, gameStart,
        // logMapEventDefault and logJsonObject, plus two from logAd.
        assertEquals(before + 11, q.size());
        // With the key "", a later value overwrites an earlier one: acgf_logUserStatus("lv3",
        // "vip1") leaves only "vip1".
        assertTrue(q.containsAll(List.of("{\"\":\"5\"}", "{\"\":{\"k\":7}}", "null", "{\"\":\"vip1\"}", "{\"\":2}",
                "{\"\":\"to\"}", "{\"\":{\"m\":\"v\"}}", "{\"\":{\"j\":1}}")));
    }

    // Upload to the address handed in at login: the network check asks the system service named by a hidden string
    // (""), finds no network, and the flush stops there, so no POST reaches the local server and the events stay queued.
    @Test
    public void loginHandsTheAddressOnAndQueuedEventsAreKeptUntilSent() throws Exception {
        List<String> bodies = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system pick a free port, which is read back into address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            bodies.add(new String(ex.getRequestBody().readAllBytes()));
            byte[] ok = "{}".getBytes();
            ex.sendResponseHeaders(200, ok.length);
            ex.getResponseBody().write(ok);
            ex.close();
        });
        server.start();
        try {
            String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).get();
            activity.acgf_onLoginSuccess("u1", address);
            activity.acgf_logNormal("a", "first");
            activity.acgf_logNormal("b", "second");
            idle();
            AnalyticsApi.flush();
            idle();
            // Gives any background upload time to reach the server, so an empty bodies list shows
            // nothing was posted.
            Thread.sleep(500);
            assertEquals(List.of(), bodies);
            assertTrue(queued().containsAll(List.of("{\"\":\"first\"}", "{\"\":\"second\"}")));
            // both logins hand the new credentials to the backend
            recordBackend();
            activity.acgf_onLoginSuccess("u2", address);
            activity.acgf_onLoginSuccess(7L, "token", address);
            idle();
            // One "refresh" per login, from both the (uid, address) and (id, token, address)
            // overloads.
            assertEquals(List.of("refresh", "refresh"), calls);
        } finally {
            // In finally so the port is released even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void sessionPauseFlushesAndAReturnAfterAStopEndsTheSession() {
        recordBackend();
        // setup() runs create, start and resume. Idling afterwards lets the session tracker's
        // posted work settle.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        idle();
        controller.pause();
        assertTrue(calls.contains("onPause"));
        assertFalse(calls.contains("endSession"));
        // A pause alone leaves the session open; only a stop followed by a return to the
        // foreground ends it.
        controller.stop();
        controller.restart().start().resume();
        idle();
        assertTrue(calls.contains("endSession"));
    }

    @Test
    public void reportErrorReachesTheCrashServiceOncePerMessage() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).get();
        // recorded lives on the crash-service singleton and outlives tests, so it is cleared
        // first.
        List<Throwable> recorded = FirebaseCrashlytics.getInstance().recorded;
        recorded.clear();
        activity.acgf_reportError("boom");
        activity.acgf_reportError("boom");
        activity.acgf_reportError("other");
        // Three reports give two records: the repeated "boom" is dropped, and the records keep the
        // order of first report.
        assertEquals(2, recorded.size());
        assertEquals("boom", recorded.get(0).getMessage());
        assertEquals("other", recorded.get(1).getMessage());
    }
}
