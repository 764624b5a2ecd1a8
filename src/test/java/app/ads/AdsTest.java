package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.appsflyer.ad.mediation.misc.MediationMiscSdk;
import com.elvivan.adsbridge.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ads.SdkInterstitialAd;
import app.ads2.InterstitialAd;
import app.ads2.RewardedAd;
import app.ads3.AdsFacade;
import app.ads3.InterstitialManager;
import app.ads3.RewardedVideoManager;
import app.util3.AppUtils;
import config.RemoteConfig;

// Ad jobs from Unity's acgf_* calls down to the AppLovin MAX stand-in and back to the UnityPlayer stand-in.
// Every hidden string is "" at run time: Unity's object and method names are "", so a message is heard as
// "  <placement>" (an interstitial close as "  "), and the ad config's keys are "", so RemoteConfig keeps no
// ad unit ids. Each test hands it the config the build would carry ({"": unit}) before init sets the units up.
// The prefs helpers keep the one preferences file in statics, so it outlives a test, and with every key "" values
// of different types meet under "" (a Long stored at start, the default ad's int count): each test starts it empty.
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private UnityPlayerActivity activity;

    @After
    public void clearPrefs() throws Exception {
        for (Class<?> c : new Class<?>[]{app.billing.AppUtils.class, app.utils.AppUtils.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == SharedPreferences.class) {
                    f.setAccessible(true);
                    SharedPreferences prefs = (SharedPreferences) f.get(null);
                    if (prefs != null) prefs.edit().clear().commit();
                }
            }
        }
    }

    @Before
    public void start() throws Exception {
        clearPrefs();
        Field f = RemoteConfig.class.getDeclaredField("settings");
        f.setAccessible(true);
        Object settings = f.get(RemoteConfig.getInstance());
        Method m = settings.getClass().getDeclaredMethod("setExtraParams", Map.class);
        m.setAccessible(true);
        m.invoke(settings, Collections.singletonMap("", "unit"));
        AdsFacade.getInstance().init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        idle();
        UnityPlayer.MESSAGES.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Runs the tasks due on the main looper one by one; gives what Unity heard from each task that told it anything.
    private static List<List<String>> heardPerTask() {
        List<List<String>> heard = new ArrayList<>();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (!looper.isIdle()) {
            looper.runOneTask();
            if (!UnityPlayer.MESSAGES.isEmpty()) {
                heard.add(new ArrayList<>(UnityPlayer.MESSAGES));
                UnityPlayer.MESSAGES.clear();
            }
        }
        return heard;
    }

    // The events analytics keeps until sent, as JSON (AnalyticsApi's backend queues them in its dispatcher).
    private static List<String> analytics() throws Exception {
        Object backend = get(Class.forName("analytics.AnalyticsApi"), null, "backend");
        Object dispatcher = get(backend.getClass(), backend, "dispatcher");
        List<String> out = new ArrayList<>();
        for (Object e : new ArrayList<>((List<?>) get(dispatcher.getClass(), dispatcher, "pendingEvents"))) {
            Method callback = e.getClass().getDeclaredMethod("getCallback");
            callback.setAccessible(true);
            Object payload = callback.invoke(e);
            Method json = payload.getClass().getMethod("toJSONObject");
            json.setAccessible(true);
            out.add(String.valueOf(json.invoke(payload)));
        }
        return out;
    }

    private static Object get(Class<?> c, Object target, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    private View banner() {
        ViewGroup unity = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < unity.getChildCount(); i++) {
            if (unity.getChildAt(i) instanceof MaxAdView) return unity.getChildAt(i);
        }
        return null;
    }

    @Test
    public void adStartLoadsRewardedAndInterstitial() {
        assertTrue(RewardedVideoManager.getInstance().hasRewardedVideo("p"));
        assertTrue(InterstitialManager.getInstance().hasInterstitialAd("p"));
    }

    @Test
    public void rewardedVideoTellsUnityShowWhenDisplayedThenRewardAndCloseWhenHidden() {
        activity.acgf_showVideoAd("p1");
        assertEquals(Arrays.asList(Arrays.asList("  p1"), Arrays.asList("  p1", "  p1")), heardPerTask());
    }

    @Test
    public void withNoRewardedAdReadyTheInterstitialStandsInAndPaysTheRewardAtItsClose() {
        activity.acgf_showVideoAd("p1");
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 3; i++) looper.runOneTask(); // displayed, reward, hidden: the reload is still pending
        UnityPlayer.MESSAGES.clear();
        activity.acgf_showVideoAd("p2");
        assertEquals(Arrays.asList(Arrays.asList("  p2", "  p2", "  ")), heardPerTask());
    }

    @Test
    public void availabilityAnswersFromTheManagersState() {
        assertTrue(activity.acgf_isPreLoadVideoAdSuccess("p"));
        assertTrue(activity.acgf_isPreLoadIntersititialAd("p"));
        activity.acgf_showInterstitialAd("p");
        assertFalse(activity.acgf_isPreLoadIntersititialAd("p"));
        assertTrue(activity.acgf_touchAndShowRewardedAd("p"));
        idle();
        assertTrue(UnityPlayer.MESSAGES.containsAll(Arrays.asList("  p", "  ")));
        assertTrue(activity.acgf_isPreLoadIntersititialAd("p"));
    }

    @Test
    public void interstitialCloseReachesUnityWhenHidden() {
        activity.acgf_showInterstitialAd("p");
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.runOneTask(); // displayed
        assertEquals(0, UnityPlayer.MESSAGES.size());
        looper.runOneTask(); // hidden
        assertEquals(Arrays.asList("  "), UnityPlayer.MESSAGES);
    }

    // MAX reports a failed load (no fill) to each manager: the reload waits 2^0 s, and a filled reload resets the count
    @Test
    public void failedLoadsAreAskedAgainAfterASecond() throws Exception {
        MaxError noFill = (MaxError) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{MaxError.class},
                (proxy, method, args) -> method.getReturnType() == int.class ? 204 : "no fill");
        Object interstitial = get(InterstitialAd.class, get(InterstitialManager.class, InterstitialManager.getInstance(), "interstitialAd"), "interstitialAd");
        Object rewarded = get(RewardedAd.class, get(RewardedVideoManager.class, RewardedVideoManager.getInstance(), "rewardedAd"), "rewardedAd");
        ((MaxAdListener) get(MaxInterstitialAd.class, interstitial, "listener")).onAdLoadFailed("unit", noFill);
        ((MaxAdListener) get(MaxRewardedAd.class, rewarded, "listener")).onAdLoadFailed("unit", noFill);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofMillis(999));
        assertEquals(1, get(InterstitialManager.class, InterstitialManager.getInstance(), "retryAttempt"));
        assertEquals(1, get(RewardedVideoManager.class, RewardedVideoManager.getInstance(), "retryAttempt"));
        looper.idleFor(Duration.ofMillis(1));
        assertEquals(0, get(InterstitialManager.class, InterstitialManager.getInstance(), "retryAttempt"));
        assertEquals(0, get(RewardedVideoManager.class, RewardedVideoManager.getInstance(), "retryAttempt"));
    }

    @Test
    public void bannerIsShownInAndRemovedFromTheUnityView() {
        activity.acgf_showBannerAdView();
        idle();
        assertNotNull(banner());
        activity.acgf_hideBannerAdView();
        idle();
        assertNull(banner());
    }

    @Test
    public void buttonExposureAndTheRewardedAdsEventsReachAnalytics() throws Exception {
        int before = analytics().size();
        activity.acgf_logRewardedAdBtnExposure("btn7");
        activity.acgf_showVideoAd("p7");
        idle();
        List<String> events = analytics().subList(before, analytics().size());
        assertTrue(events.stream().anyMatch(e -> e.contains("\"btn7\"")));
        assertEquals(3, events.stream().filter(e -> e.contains("\"placement\":\"p7\"")).count()); // shown, reward, closed
    }

    // With the keys "" an entry {"": "7"} is an ad named "7" with a cap of 7 and a loop of 7; its shows are
    // counted in prefs under its name. The icon config's list goes to the misc SDK as it is.
    @Test
    public void adConfigsFromUnityRebuildTheListsWhoseShowsAreCountedInPrefs() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        activity.acgf_setAdsInterstitialConfig("{\"\":[{\"\":\"7\"}]}");
        activity.acgf_setAdsNewConfig("{\"\":[{\"\":\"8\"}]}");
        activity.acgf_setAdsIconConfig("{\"\":[{\"\":\"9\"}]}");
        activity.acgf_showInterstitialAd("p");
        idle();
        activity.acgf_showVideoAd("p");
        idle();
        assertEquals(1, AppUtils.getInt(context, "7", 0));
        assertEquals(1, AppUtils.getInt(context, "8", 0));
        assertEquals("[{\"\":\"9\"}]", String.valueOf(get(MediationMiscSdk.class, null, "iconAdConfig")));
    }

    @Test
    public void adSessionCapsByLoopAndByTotalAndKeepsTheTotalInPrefs() {
        Context context = RuntimeEnvironment.getApplication();
        SdkInterstitialAd ad = new SdkInterstitialAd(context, "cap");
        ad.setLimit(2);
        ad.setLoopCount(1);
        ad.recordImpression();
        assertTrue(ad.isLimited());
        ad.resetLoopCount();
        assertFalse(ad.isLimited());
        assertTrue(ad.isNearLimit());
        ad.recordImpression();
        ad.resetLoopCount();
        assertTrue(ad.isLimited());
        SdkInterstitialAd again = new SdkInterstitialAd(context, "cap");
        again.setLimit(2);
        assertTrue(again.isLimited());
        again.reset();
        assertFalse(again.isLimited());
    }
}
