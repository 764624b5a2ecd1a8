/*
 * Each test starts from the activity that StartExample.start returns after the whole launcher
 * chain. It then drives one group of acgf_* calls and checks what comes back: return values, the
 * intents the activity starts, toasts, the vibrator's shadow, or the messages collected by
 * heard(). heard() returns the recorded messages and also clears them. A call to it just before an
 * action therefore sets a baseline, and the sizes checked afterwards count only what that action
 * sent. Delayed work, such as the splash fade, runs only when a test moves the main looper's clock
 * forward with idle.
 */
package com.elvivan.adsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static com.elvivan.adsbridge.StartExample.heard;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.os.Vibrator;

import com.android.installreferrer.api.InstallReferrerClient;
import com.elvivan.acgf.sdk.upush.SlideyFbNotificationBroadcast;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import attribution.AttributionState;

// The shell's jobs, each from the Unity engine's acgf_* call (or Android's own start) to what Unity hears back.
// The app is started as Android starts it: App, then the launcher AppActivity, then UnityPlayerActivity.
// Hidden strings are "" at run time, so Unity's object and method names are "" and only the message is checked.
@RunWith(RobolectricTestRunner.class)
public class AppShellTest {
    private UnityPlayerActivity activity;
    private Application app;

    @Before
    public void start() throws Exception {
        // The list is cleared before the start, not after it, so messages sent during the launch
        // are still there when a test begins. Tests that count messages call heard() first to drop
        // them.
        UnityPlayer.MESSAGES.clear();
        app = RuntimeEnvironment.getApplication();
        // The cast holds only while the launcher's next started intent names UnityPlayerActivity.
        // StartExample.start builds whatever class that intent names.
        activity = (UnityPlayerActivity) StartExample.start();
    }

    /**
     * Clears the referrer that networkReferrerAndPushReachUnityAndTheGame sets, so later tests
     * start with no referrer.
     */
    @After
    public void noReferrer() {
        InstallReferrerClient.setReferrer(null, 0, 0);
    }

    /**
     * Moves the main looper's clock forward and runs every task that falls due inside that span.
     * For example, idle(10_500) runs anything posted with a delay of up to 10.5 s.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Each call takes the oldest started intent not yet taken, so successive calls walk the starts
     * in order. It returns null when none are left.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startRunsFromTheLauncherToTheGame() {
        assertSame(app, App.instance);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof GmsExceptionFilterHandler);
        assertTrue(App.isfetchedIDFA);
        assertSame(activity, AttributionState.activity);
        assertEquals(1, activity.mUnityPlayer.getChildCount());
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(r -> r.broadcastReceiver == activity.networkChangedReceiver));
        // Drops the launch's messages so that the counts below start from zero.
        heard();
        activity.onPause();
        // Because heard() clears on each call, the 1 here, at 219 and at 223 means that pause,
        // resume and destroy each sent exactly one message.
        assertEquals(1, heard().size());
        activity.onResume();
        assertEquals(1, heard().size());
        // With no hide call at all, the splash overlay is gone once 10.5 s have passed on the
        // looper.
        idle(10_500);
        assertEquals(0, activity.mUnityPlayer.getChildCount());
        activity.onDestroy();
        assertEquals(1, heard().size());
    }

    @Test
    public void uncaughtFilterHandsOnWhatIsNotTheGmsFault() {
        List<Throwable> handedOn = new ArrayList<>();
        // The lambda delegate records whatever the filter passes on. An IllegalStateException on a
        // fresh thread must reach it exactly once, so it is not swallowed.
        Thread.UncaughtExceptionHandler filter = new GmsExceptionFilterHandler(App.instance, (t, e) -> handedOn.add(e));
        filter.uncaughtException(new Thread(), new IllegalStateException());
        assertEquals(1, handedOn.size());
    }

    @Test
    public void hideSplashPageFadesOutAndRemovesTheOverlay() {
        activity.acgf_hideSplashPage();
        // The overlay is still attached right after the call. It is removed only once one second
        // of looper time has run the fade.
        assertEquals(1, activity.mUnityPlayer.getChildCount());
        idle(1_000);
        assertEquals(0, activity.mUnityPlayer.getChildCount());
    }

    @Test
    public void deviceAndAppInfoAnswered() {
        // Where Android reports the value itself (SDK level, release, locale, country), the answer
        // is compared against that; the other values are fixed expectations for this build.
        assertEquals(Build.VERSION.SDK_INT, activity.acgf_sdk_int());
        assertEquals(Build.VERSION.RELEASE, activity.acgf_os_ver());
        assertEquals("1.0.69", activity.acgf_ver());
        assertEquals(1, activity.acgf_ver_code());
        assertEquals(activity.getResources().getConfiguration().locale.toString(), activity.acgf_lang());
        assertEquals(Locale.getDefault().getCountry(), activity.acgf_getCountry());
        assertEquals("Game", activity.acgf_getAppName());
        assertFalse(activity.acgf_debug());
        assertEquals(0, activity.acgf_buildType());
        assertEquals("", activity.acgf_channel());
    }

    @Test
    public void environmentChecks() {
        // The activity's own package is known to Robolectric's package manager, while an unknown
        // name answers false.
        assertTrue(activity.acgf_checkAppInstalled(activity.getPackageName()));
        assertFalse(activity.acgf_checkAppInstalled("no.such.app"));
        assertFalse(activity.acgf_isProxy());
    }

    @Test
    public void shareOpensTheChooserAndUnityHearsItDoneOnceOnTheNextResume() {
        // The inviteText value ends up as an extra of the shared intent, which is wrapped in an
        // ACTION_CHOOSER intent.
        activity.acgf_share("{\"inviteText\":\"Come and play\"}");
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getExtras().toString().contains("Come and play"));
        // Lets 3.6 s of delayed work run before the baseline is taken, so any messages it sends
        // are not counted against the resume.
        idle(3_600);
        heard();
        activity.onPause();
        activity.onResume();
        // The first pause and resume after sharing sends "true". The second pair sends nothing, so
        // the done signal is given out only once.
        assertTrue(heard().contains("true"));
        activity.onPause();
        activity.onResume();
        assertFalse(heard().contains("true"));

        activity.acgf_toast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storeAndLinkCallsOpenTheirPages() {
        activity.acgf_openWebPage("https://example.com/news");
        assertEquals("https://example.com/news", started().getDataString());
        activity.acgf_rateStar();
        // The rating page's URI ends with the activity's own package name.
        assertTrue(started().getDataString().endsWith(activity.getPackageName()));
        activity.acgf_openMarket("com.other.game", "store");
        assertTrue(started().getDataString().contains("com.other.game"));
        // The JSON names the activity's own package, and the URL it carries is the page that
        // opens.
        activity.acgf_updateApp("{\"packageName\":\"" + activity.getPackageName() + "\",\"url\":\"https://example.com/new\"}");
        assertEquals("https://example.com/new", started().getDataString());
        activity.acgf_openApp(activity.getPackageName());
        assertEquals(activity.getPackageName(), started().getComponent().getPackageName());
    }

    @Test
    public void feedbackMailAndVibration() throws Exception {
        int toasts = ShadowToast.shownToastCount();
        activity.acgf_feedback("tag");
        // The mail intent's action is a hidden string (""): it does not resolve and a toast says so
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        Vibrator vibrator = activity.getSystemService(Vibrator.class);
        activity.acgf_vibrate(300, 128);
        // Polls at most 50 times at 20 ms each, about one second, until the shadow reports
        // vibrating. Only then is the 300 ms duration checked; the amplitude of 128 is not
        // checked.
        for (int i = 0; i < 50 && !shadowOf(vibrator).isVibrating(); i++) {
            Thread.sleep(20);
        }
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
        activity.acgf_virateCancel();
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void secureStringsAsTheCodeGivesThemHere() {
        // Decrypting an empty ciphertext comes back as an empty result instead of throwing.
        assertEquals("", activity.acgf_decryptedString("k", "", "pkg"));
        // The keystore key alias is a hidden string, "" here: the key spec can't be built, and that Error
        // passes the code's catch (Exception)
        try {
            activity.acgf_encryptedString("k", "secret", "pkg");
            // fail() is reached only if encryption returns normally. Because the catch takes only
            // ExceptionInInitializerError, any other throwable also fails the test.
            fail();
        } catch (ExceptionInInitializerError expected) {
        }
    }

    @Test
    public void networkReferrerAndPushReachUnityAndTheGame() {
        heard();
        // A bare Intent with no action or extras is enough to make the receiver send exactly one
        // message.
        activity.networkChangedReceiver.onReceive(activity, new Intent());
        assertEquals(1, heard().size());

        InstallReferrerClient.setReferrer("utm_source=friend", 1, 2);
        InstallReferrerManager.getInstance().init((android.content.Context) app); // a reconnect: the start already connected once
        // idle(0) runs the tasks that are already due without moving the clock, which delivers the
        // referrer callback.
        idle(0);
        assertEquals("utm_source=friend", activity.acgf_getAdWords());
        assertTrue(heard().contains("utm_source=friend"));
        activity.acgf_clearAdWords();
        assertEquals("", activity.acgf_getAdWords());

        Intent click = new Intent().putExtra(SlideyFbNotificationBroadcast.EXTRA_ACTION, SlideyFbNotificationBroadcast.ACTION_CLICK);
        // The notification click is handled with the application as its context, so the started
        // activity is read from the application's shadow, not the activity's.
        new SlideyFbNotificationBroadcast().onReceive(app, click);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void accountCallsStoreWhatTheyGet() {
        activity.acgf_onProfileSignIn("INV42");
        // The invite code and the UID land in App's static fields, where they can be read straight
        // after the calls.
        assertEquals("INV42", App.INVITE_CODE);
        activity.acgf_sendUID("1001");
        assertEquals("1001", App.UID);
        assertNotNull(activity.mOfferWall);
    }
}
