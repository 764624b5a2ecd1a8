/*
 * Robolectric tests that drive the adapter and bridge code and check what the callbacks record,
 * the log lines ShadowLog captures, and the views and dialogs left on screen. Work posted to the
 * main looper runs only when idle() drains it, so assertions about posted view or dialog work
 * follow an idle() call. The Max recorder stores events as strings in arrival order. take()
 * returns them and clears the list, so each assert sees only what happened since the previous
 * take.
 */
package adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdk;
import com.appsflyer.ad.mediation.misc.MediationMiscSdk;
import com.elvivan.adsbridge.AppConfig;
import com.elvivan.adsbridge.UnityPlayerActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.MiscRewardedVideoAd;
import ads.mediation.RewardListener;
import ads.mediation.RewardedAd;
import ads.mediation2.AdjustWrapper;
import offerwall.OfferwallManager;

// The MAX custom network adapter over the RX ad SDK, the misc networks' icon and full-screen ads,
// Adjust attribution and event tokens, and the offerwalls. Hidden strings are "" at run time, so every config
// key the code reads is "".
@RunWith(RobolectricTestRunner.class)
public class MediationExtrasTest {

    /**
     * Runs every task queued on the main looper so far; without this, posted UI work would not yet
     * have happened when it is asserted.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns a UnityPlayerActivity taken through setup(), which covers create, start and resume,
     * with the work that start-up posted already run.
     */
    private static UnityPlayerActivity unity() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        idle();
        return activity;
    }

    // What MAX hears from the adapter, in order.
    static class Max implements MaxAdapter.OnCompletionListener, MaxAdViewAdapterListener,
            MaxInterstitialAdapterListener, MaxRewardedAdapterListener {
        /**
         * Each callback appends one line. Errors are written as event, code and message joined by
         * single spaces, for example "inter failed 0 empty placement id".
         */
        final List<String> heard = new ArrayList<>();
        /**
         * The last banner view received, kept so its layout params can be checked.
         */
        View banner;

        private void err(String event, MaxAdapterError e) {
            heard.add(event + " " + e.getCode() + " " + e.getMessage());
        }

        /**
         * Joins the status name and the message with a space. A success with an empty message
         * gives the "INITIALIZED_SUCCESS " expected below, trailing space included.
         */
        public void onCompletion(MaxAdapter.InitializationStatus status, String message) {
            heard.add(status + " " + message);
        }

        public void onAdViewAdLoaded(View view) {
            banner = view;
            heard.add("banner loaded");
        }

        public void onAdViewAdLoadFailed(MaxAdapterError e) {
            err("banner failed", e);
        }

        public void onAdViewAdDisplayed() {
            heard.add("banner displayed");
        }

        public void onAdViewAdClicked() {
            heard.add("banner clicked");
        }

        public void onAdViewAdHidden() {
            heard.add("banner hidden");
        }

        public void onInterstitialAdLoaded() {
            heard.add("inter loaded");
        }

        public void onInterstitialAdLoadFailed(MaxAdapterError e) {
            err("inter failed", e);
        }

        public void onInterstitialAdDisplayed() {
            heard.add("inter displayed");
        }

        public void onInterstitialAdDisplayFailed(MaxAdapterError e) {
            err("inter display failed", e);
        }

        public void onInterstitialAdClicked() {
            heard.add("inter clicked");
        }

        public void onInterstitialAdHidden() {
            heard.add("inter hidden");
        }

        public void onRewardedAdLoaded() {
            heard.add("rewarded loaded");
        }

        public void onRewardedAdLoadFailed(MaxAdapterError e) {
            err("rewarded failed", e);
        }

        public void onRewardedAdDisplayed() {
            heard.add("rewarded displayed");
        }

        public void onRewardedAdDisplayFailed(MaxAdapterError e) {
            err("rewarded display failed", e);
        }

        public void onRewardedAdClicked() {
            heard.add("rewarded clicked");
        }

        public void onRewardedAdHidden() {
            heard.add("rewarded hidden");
        }

        public void onUserRewarded(MaxReward reward) {
            heard.add("user rewarded");
        }

        /**
         * Copies and then clears, so each call returns only the events since the previous call.
         */
        List<String> take() {
            List<String> out = new ArrayList<>(heard);
            heard.clear();
            return out;
        }
    }

    /**
     * An Integer bid floor goes in as an int, any other non-null value as its toString(), and null
     * leaves the key out. Tests can therefore cover int, string and missing floors.
     */
    private static MaxAdapterResponseParameters request(String placement, Object bidFloor) {
        Bundle custom = new Bundle();
        if (bidFloor instanceof Integer) {
            custom.putInt("bid_floor", (Integer) bidFloor);
        } else if (bidFloor != null) {
            custom.putString("bid_floor", bidFloor.toString());
        }
        return new MaxAdapterResponseParameters() {
            public Bundle getCustomParameters() {
                return custom;
            }

            public String getThirdPartyAdPlacementId() {
                return placement;
            }
        };
    }

    // MAX builds the adapter by class name and starts the RX SDK with the server's app id.
    private static NetworkAdapter adapter(Max max) throws Exception {
        NetworkAdapter adapter = (NetworkAdapter) Class.forName("adapter.NetworkAdapter")
                .getConstructor(AppLovinSdk.class).newInstance(AppLovinSdk.getInstance(RuntimeEnvironment.getApplication()));
        // app_id is the only server parameter given; with an empty bundle, initialization fails,
        // as the failure test shows.
        Bundle server = new Bundle();
        server.putString("app_id", "rx-app");
        // Initializes with a null activity, and the outcome is reported to max.
        adapter.initialize(() -> server, null, max);
        return adapter;
    }

    @Test
    public void networkAdapterLoadsAndShowsThroughTheRxSdk() throws Exception {
        // A plain Activity is enough for the full-screen and banner calls; the UnityPlayerActivity
        // is not needed here.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Max max = new Max();
        NetworkAdapter adapter = adapter(max);
        // Success is heard synchronously, before any load.
        assertEquals(Arrays.asList("INITIALIZED_SUCCESS "), max.take());

        // Load is followed directly by show with no idle() in between, and the interstitial's
        // loaded, displayed and hidden events are all heard synchronously, in that order.
        adapter.loadInterstitialAd(request("inter-1", "0.5"), activity, max);
        adapter.showInterstitialAd(null, activity, max);
        assertEquals(Arrays.asList("inter loaded", "inter displayed", "inter hidden"), max.take());

        // Cleared so that the first adapter log line read below belongs to the rewarded load.
        ShadowLog.clear();
        adapter.loadRewardedAd(request("rewarded-1", 2), activity, max);
        adapter.showRewardedAd(null, activity, max);
        // The reward is heard between display and hide.
        assertEquals(Arrays.asList("rewarded loaded", "rewarded displayed", "user rewarded", "rewarded hidden"), max.take());
        // An Integer bid floor reads as 2.0
        assertTrue(ShadowLog.getLogsForTag("NetworkAdapter").get(0).msg.endsWith("rewarded-1 2.0"));

        // The banner's load is heard only after idle(), unlike the full-screen ads, and its width
        // is set to match its parent.
        adapter.loadAdViewAd(request("banner-1", null), null, activity, max);
        idle();
        assertEquals(Arrays.asList("banner loaded", "banner displayed"), max.take());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, max.banner.getLayoutParams().width);
    }

    @Test
    public void networkAdapterReportsFailuresToMax() throws Exception {
        // Same setup as the first test; the success event from initialization is discarded.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Max max = new Max();
        NetworkAdapter adapter = adapter(max);
        max.take();

        // Re-initializing the same adapter with no app_id reports a failure through the same
        // listener.
        adapter.initialize(Bundle::new, activity, max);
        assertEquals(Arrays.asList("INITIALIZED_FAILURE appId is null"), max.take());

        // Nothing loaded yet: display failures; bad requests and a missing activity; the RX SDK's own refusal
        adapter.showInterstitialAd(null, activity, max);
        adapter.showRewardedAd(null, activity, max);
        // A null request counts as a bad request. A valid request with a null activity gives
        // INVALID_CONFIGURATION instead, as the expected list shows.
        adapter.loadAdViewAd(null, null, activity, max);
        adapter.loadAdViewAd(request("banner-1", null), null, null, max);
        adapter.loadRewardedAd(null, activity, max);
        // An empty placement id comes back with code 0 and the network's own message rather than a
        // MAX error constant.
        adapter.loadInterstitialAd(request("", null), activity, max);
        // Expected lines are built from MAX's own error constants, so they follow whatever codes
        // and messages the library defines.
        String displayFailed = " " + MaxAdapterError.AD_DISPLAY_FAILED.getCode() + " " + MaxAdapterError.AD_DISPLAY_FAILED.getMessage();
        String badRequest = " " + MaxAdapterError.BAD_REQUEST.getCode() + " " + MaxAdapterError.BAD_REQUEST.getMessage();
        assertEquals(Arrays.asList("inter display failed" + displayFailed, "rewarded display failed" + displayFailed,
                "banner failed" + badRequest,
                "banner failed " + MaxAdapterError.INVALID_CONFIGURATION.getCode() + " " + MaxAdapterError.INVALID_CONFIGURATION.getMessage(),
                "rewarded failed" + badRequest, "inter failed 0 empty placement id"), max.take());

        // A shown ad and a released ad fail with code 0 and the network's message
        adapter.loadInterstitialAd(request("inter-1", null), activity, max);
        adapter.showInterstitialAd(null, activity, max);
        adapter.loadRewardedAd(request("rewarded-1", null), activity, max);
        // Discards what the successful interstitial load and show and the rewarded load reported,
        // so only the failures below are compared.
        max.take();
        // Showing the same interstitial a second time fails.
        adapter.showInterstitialAd(null, activity, max);
        // onDestroy releases the loaded rewarded ad, so showing it afterwards fails with the same
        // message as a re-shown ad.
        adapter.onDestroy();
        adapter.showRewardedAd(null, activity, max);
        assertEquals(Arrays.asList("inter display failed 0 ad already shown or released",
                "rewarded display failed 0 ad already shown or released"), max.take());
    }

    @Test
    public void iconAdsRunFromUnityCallsToTheMiscSdk() {
        UnityPlayerActivity activity = unity();
        View decor = activity.getWindow().getDecorView();

        // Loading completes through the main looper, so readiness is checked after idle(). An id
        // that was never loaded reports not ready.
        activity.acgf_okSpinLoadIconAd("spin");
        idle();
        assertTrue(activity.acgf_okSpinIsIconReady("spin"));
        assertFalse(activity.acgf_okSpinIsIconReady("other"));
        // Each show adds a view tagged with its ad id to the decor view. The fly icon's four
        // numbers land in leftMargin, bottomMargin, width and height, in that order.
        activity.acgf_okSpinShowIconAd("spin", 1, 2, 3, 4);
        activity.acgf_adFlyShowIconAd("fly", 10, 20, 30, 40, true);
        activity.acgf_flatAdsShowIconAd("flat", 5, 6, 7, 8);
        idle();
        assertNotNull(decor.findViewWithTag("spin"));
        assertNotNull(decor.findViewWithTag("flat"));
        FrameLayout.LayoutParams fly = (FrameLayout.LayoutParams) decor.findViewWithTag("fly").getLayoutParams();
        assertEquals(Arrays.asList(10, 20, 30, 40), Arrays.asList(fly.leftMargin, fly.bottomMargin, fly.width, fly.height));

        // Hides are posted too, so the tagged views are gone only after idle().
        activity.acgf_okSpinHideIconAd("spin");
        activity.acgf_adFlyHideIconAd("fly");
        activity.acgf_flatAdsHideIconAd("flat");
        idle();
        assertNull(decor.findViewWithTag("spin"));
        assertNull(decor.findViewWithTag("fly"));
        assertNull(decor.findViewWithTag("flat"));

        assertTrue(activity.acgf_okSpinIsInteractiveReady("spin"));
        // The interactive opens as a dialog once the looper runs.
        activity.acgf_okSpinOpenInteractive("spin");
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void miscRewardedVideoTellsItsListenerOfTheNetworkThatPlayedAndCountsTheShow() throws Exception {
        UnityPlayerActivity activity = unity(); // its start hands the activity to the misc SDK
        // Unity's config (acgf_setAdsNewConfig) can't name the misc entry, both names being "" at run time, and
        // applies once per run: the entry is built here as AdManager builds it, and the SDK given that config's priority
        MiscRewardedVideoAd ad = new MiscRewardedVideoAd(activity, "misc");
        // A loop count of 1 allows one show, so the ad is limited after it and not before.
        ad.setLoopCount(1);
        List<String> heard = new ArrayList<>();
        ad.setListener(new RewardListener() {
            public void onRewarded(RewardedAd a) {
                heard.add("rewarded " + a.getNetwork() + " " + a.getPlacement());
            }

            public void onShown(RewardedAd a) {
                heard.add("shown " + a.getNetwork() + " " + a.getPlacement());
            }

            public void onClosed(RewardedAd a) {
                heard.add("closed " + a.getNetwork() + " " + a.getPlacement());
            }

            public void onClicked(RewardedAd a) {
                heard.add("clicked");
            }
        });
        // The network that the listener reports comes from this one-entry priority array. The ad
        // counts as loaded right after this line, with no idle() call.
        MediationMiscSdk.setSdkPriority(new JSONArray("[\"mintegral\"]"));
        assertTrue(ad.isLoaded());
        assertFalse(ad.isLimited());
        ad.showRewardedAd("level-end");
        // containsAll ignores order and extra events such as clicks. The failure message prints
        // everything heard.
        assertTrue(heard.toString(), heard.containsAll(Arrays.asList(
                "shown mintegral level-end", "rewarded mintegral level-end", "closed mintegral level-end")));
        assertTrue(ad.isLimited());
    }

    @Test
    public void adjustAttributesTheInstallAndTracksMappedEvents() {
        List<String> attributed = new ArrayList<>();
        // Records the network of each attribution change.
        AdjustWrapper.setOnAttributionChangedListener(attribution -> attributed.add(attribution.network));
        // At app start the token is RemoteConfig's sdk key, "" at run time, which Adjust refuses: start it with one
        AdjustWrapper.init(RuntimeEnvironment.getApplication(), "app-token");
        // onResume is forwarded to Adjust, whose first session attributes the install
        UnityPlayerActivity activity = unity();
        // Exactly one attribution is heard, the one from the first session that the activity's
        // resume starts.
        assertEquals(Arrays.asList("Organic"), attributed);

        // level_up maps to token tok42 inside an inner object; not_mapped has no entry at all.
        activity.acgf_setTrackEventTokenMap("{\"level_up\":{\"\":\"tok42\"}}");
        // Cleared so that only the tracking lines produced below are read.
        ShadowLog.clear();
        activity.acgf_trackEventByEventKey("level_up");
        // An unmapped key tracks nothing, so it adds no line.
        activity.acgf_trackEventByEventKey("not_mapped");
        AdjustWrapper.trackMappedEventWithRevenue("level_up", 1.99, "USD", "order-1");
        // With an empty currency, the revenue and the order are left out and the event is tracked
        // plain, as the third expected line shows.
        AdjustWrapper.trackMappedEventWithRevenue("level_up", 0.5, "", null);
        List<String> tracked = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Adjust")) {
            tracked.add(item.msg);
        }
        assertEquals(Arrays.asList("Event tracked: tok42 revenue=null null order=null",
                "Event tracked: tok42 revenue=1.99 USD order=order-1",
                "Event tracked: tok42 revenue=null null order=null"), tracked);
    }

    @Test
    public void offerwallsOpenOnlyWhenTheirKeysAreSet() {
        UnityPlayerActivity activity = unity();
        // The latest dialog before any wall is opened; an unchanged reference later means that no
        // wall dialog appeared.
        Dialog before = ShadowDialog.getLatestDialog();
        OfferwallManager shipped = new OfferwallManager(activity); // keys empty, as this build ships
        shipped.init();
        shipped.showIronSource();
        shipped.showTapjoy();
        idle();
        // The same dialog object means neither wall opened while the keys were empty.
        assertSame(before, ShadowDialog.getLatestDialog());

        // Setting these static fields gives both walls non-empty keys. The finally block restores
        // empty values for other tests.
        AppConfig.regionCode = "is-key";
        AppConfig.platformName = "tj-key";
        try {
            activity.acgf_sendUID("user-1");
            idle();
            activity.acgf_openIronsource();
            idle();
            Dialog ironSource = ShadowDialog.getLatestDialog();
            assertTrue(ironSource.isShowing());
            ironSource.dismiss();

            activity.acgf_openTayjor();
            idle();
            Dialog tapjoy = ShadowDialog.getLatestDialog();
            // A different dialog object, so the second wall opened its own dialog.
            assertNotSame(ironSource, tapjoy);
            assertTrue(tapjoy.isShowing());

            activity.acgf_openFyber();
            idle();
            // acgf_openFyber opens no dialog here; the latest one is still the second wall's.
            assertSame(tapjoy, ShadowDialog.getLatestDialog());

            // a wall that fails to open (over a finishing activity) takes its loading spinner down again
            activity.finish();
            // The activity is finishing, so this open fails and takes the spinner's cleanup path.
            activity.acgf_openIronsource();
            idle();
            ViewGroup content = activity.findViewById(android.R.id.content);
            // Every child of the content view is checked, so a leftover spinner at any position
            // fails the test.
            for (int i = 0; i < content.getChildCount(); i++) {
                assertFalse(content.getChildAt(i) instanceof ProgressBar);
            }
        } finally {
            AppConfig.regionCode = "";
            AppConfig.platformName = "";
        }
    }
}
