/*
 * Hosts the Unity player as a full-screen activity and exposes many public acgf_ methods that game
 * scripts call to reach analytics, ads, billing, login, device-info and string-encryption
 * services. Ad and UI actions are wrapped in Runnable tasks posted with runOnUiThread and return
 * at once, while queries answer on the caller's thread from SdkFacade or AppHelper. Android
 * lifecycle callbacks are forwarded to the UnityPlayer, to a game object as named messages through
 * unityOnLifecycle, and then to SdkFacade. onCreate must run first: it builds mUnityPlayer, which
 * every lifecycle, input, configuration and memory callback dereferences. The static
 * directorInitSuccess flag gates the static UnitySendMessage helper, so that helper sends only
 * after onCreate or acgf_directorInitSuccess has set it.
 */
package com.elvivan.adsbridge;

import app.util.AnalyticsEvents;
import app.util.Analytics;
import app.util.IntentFactory;
import app.util.SystemUtils;
import app.util.VibrationUtils;

import app.crypto.TinkStringCipher;

import strings.StringDecoder;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.MultiWindowSupport;
import com.unity3d.player.UnityPlayer;

import java.util.Locale;
import java.util.Map;

import offerwall.OfferwallManager;

import attribution.AttributionState;

import billing.ProductQuery;

import app.ads4.SdkFacade;

/**
 * Implements IUnityPlayerLifecycleEvents because onCreate passes this activity as the listener
 * when it builds the UnityPlayer, so quit and unload notices come back here.
 */
public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents {
    /**
     * Static so the static UnitySendMessage helper can read it without an instance; this class
     * only ever sets it to true and never resets it.
     */
    public static boolean directorInitSuccess;
    /**
     * Log tag for most debug logs in this class; the error and decryption paths pass their own tag
     * instead.
     */
    String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Created in initNetWork during onCreate; onDestroy unregisters it only when it is non-null.
     */
    public NetworkChangedReceiver networkChangedReceiver;
    protected UnityPlayer mUnityPlayer;
    /**
     * Created lazily on the first acgf_sendUID and reused afterwards, so it stays null until a
     * user id has arrived from the game.
     */
    OfferwallManager mOfferWall;

    /**
     * Static so other native classes can message the game without holding this activity. Calls
     * made before directorInitSuccess is set are dropped without notice, and any exception from
     * Unity is printed rather than thrown.
     */
    public static void UnitySendMessage(String methodName, String msg) {
        try {
            if (directorInitSuccess) {
                UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), methodName, msg);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initAccountCheck() {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    private void initFBEvent() {
    }

    /**
     * Runs in onCreate before mUnityPlayer exists; AttributionState gets a UnityMessageSink that
     * wraps this activity as its listener.
     */
    private void initNetWork() {
        networkChangedReceiver = new NetworkChangedReceiver(this);
        AttributionState.setListener(new UnityMessageSink(this));
    }

    /**
     * Shared by onCreate and onNewIntent. It reads one string extra and only logs it, and a
     * missing extra (null) is skipped.
     */
    private void receiverPushMessage(Intent intent) {
        String rawMessage = intent.getStringExtra(StringDecoder.decode(new byte[]{}, ""));
        if (rawMessage != null) {
            Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + rawMessage);
        }
    }

    /**
     * Builds one analytics value from an architecture label and the device model. The label starts
     * at a default, is replaced on API 21 and later when the device lists at least one 64-bit ABI,
     * and takes a third value if reading the ABI list throws.
     */
    private void statisticsOsArch() {
        String os = StringDecoder.decode(new byte[]{}, "");
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (Build.SUPPORTED_64_BIT_ABIS.length > 0) {
                    os = StringDecoder.decode(new byte[]{}, "");
                }
            }
        } catch (Exception ignored) {
            os = StringDecoder.decode(new byte[]{}, "");
        }

        String model;
        // Build.MODEL is appended only when it is non-empty, so on a device without a model string
        // the event carries the label alone.
        if (!TextUtils.isEmpty(android.os.Build.MODEL)) {
            model = os + "" + android.os.Build.MODEL;
        } else {
            model = os;
        }
        Analytics.onEvent(this, StringDecoder.decode(new byte[]{}, ""), model);
    }

    /**
     * Two overloads, a string uid with an lt value or a numeric uid with profile fields. Both only
     * hand off to SdkFacade and, unlike acgf_sendUID, leave App.UID and stored preferences
     * untouched.
     */
    public void acgf_onLoginSuccess(String uid, String lt) {
        SdkFacade.getInstance().onLoginSuccess(uid, lt);
    }

    public void acgf_onLoginSuccess(long uid, String nickName, String headIcon) {
        SdkFacade.getInstance().onLoginSuccess(uid, nickName, headIcon);
    }

    /**
     * The tag argument is not used; FeedbackTask receives only the activity.
     */
    public void acgf_feedback(String tag) {
        runOnUiThread(new FeedbackTask(this));
    }

    /**
     * Called once from onCreate. It logs a launch event and page view on every creation and a
     * second event and page view when AppHelper reports a first launch.
     */
    public void calculateLauncherPage() {
        Analytics.onEvent(this, StringDecoder.decode(new byte[]{}, ""));
        Analytics.logPageView(this, StringDecoder.decode(new byte[]{}, ""));
        if (AppHelper.isFirstLaunch()) {
            Analytics.onEvent(this, StringDecoder.decode(new byte[]{}, ""));
            Analytics.logPageView(this, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * Called from onResume only when the resizable-window check does not return early, so in
     * multi-window mode no resume events are logged.
     */
    public void calculateOnResume() {
        Analytics.onEvent(this, AnalyticsEvents.ON_RESUME);
        if (AppHelper.isFirstLaunch()) {
            Analytics.onEvent(this, AnalyticsEvents.ON_RESUME_FLAGGED);
        }
    }

    /**
     * Overwrites the static App.INVITE_CODE on each call, so the most recent code wins.
     */
    public void acgf_onProfileSignIn(String inviteCode) {
        App.INVITE_CODE = inviteCode;
    }

    /**
     * The posted tasks run later on the UI thread, so the game gets no result or error from these
     * calls and must not assume the ad is already showing when the call returns.
     */
    public void acgf_openIronsource() {
        runOnUiThread(new ShowIronSourceOfferWallTask(this));
    }

    public void acgf_adFlyShowIconAd(String placementID, int offsetX, int offsetY, int width, int height, boolean enabled) {
        runOnUiThread(new AdFlyShowIconTask(this, placementID, offsetX, offsetY, width, height, enabled));
    }

    public void acgf_adFlyHideIconAd(String placementID) {
        runOnUiThread(new AdFlyHideIconTask(this, placementID));
    }

    public void acgf_flatAdsShowIconAd(String placementID, int offsetX, int offsetY, int width, int height) {
        runOnUiThread(new FlatAdsShowIconTask(this, placementID, offsetX, offsetY, width, height));
    }

    public void acgf_flatAdsHideIconAd(String placementID) {
        runOnUiThread(new FlatAdsHideIconTask(this, placementID));
    }

    public void acgf_newbyearShowIconAd(String placementID, int offsetX, int offsetY, int width, int height) {
        runOnUiThread(new NewbyearShowIconTask(this, placementID, offsetX, offsetY, width, height));
    }

    public void acgf_newbyearHideIconAd(final String placementID) {
        runOnUiThread(new NewbyearHideIconTask(this, placementID));
    }

    public void acgf_newbyearHideInteractive(final String placementID) {
        runOnUiThread(new NewbyearHideInteractiveTask(this, placementID));
    }

    public void acgf_newbyearOpenInteractive(final String placementID) {
        runOnUiThread(new NewbyearOpenInteractiveTask(this, placementID));
    }

    /**
     * The four acgf_onFBEvent overloads accept their arguments and do nothing.
     */
    public void acgf_onFBEvent(String key) {
    }

    public void acgf_onFBEvent(String event_name, double valueToSum) {
    }

    public void acgf_onFBEvent(String event_name, String parameters) {
    }

    public void acgf_onFBEvent(String StringEventGoal, double fVal, String parameters) {
    }

    public void acgf_onEvent(String eventId) {
        Analytics.onEvent(this, eventId);
    }

    public void acgf_onEvent(String eventId, Map<String, String> map) {
        Analytics.onEvent(this, eventId, map);
    }

    /**
     * Passes a null parameter map together with the integer value.
     */
    public void acgf_onEventValue(String eventId, int value) {
        Analytics.onEventValue(this, eventId, null, value);
    }

    public void acgf_onEventParam(String eventId, String params) {
        Analytics.onEvent(this, eventId, params);
    }


    public void acgf_okSpinLoadIconAd(String placementID) {
        runOnUiThread(new OkSpinLoadIconTask(this, placementID));
    }

    public void acgf_okSpinShowIconAd(String placementID, int offsetX, int offsetY, int width, int height) {
        runOnUiThread(new OkSpinShowIconTask(this, placementID, offsetX, offsetY, width, height));
    }

    public void acgf_okSpinHideIconAd(final String placementID) {
        runOnUiThread(new OkSpinHideIconTask(this, placementID));
    }

    /**
     * The readiness checks run on the caller's thread, unlike the show, hide and open methods
     * around them, which go through the UI thread.
     */
    public boolean acgf_okSpinIsIconReady(String placementID) {
        return SdkFacade.getInstance().okSpinIsIconReady(placementID);
    }

    public boolean acgf_okSpinIsInteractiveReady(String placementID) {
        return SdkFacade.getInstance().okSpinIsInteractiveReady(placementID);
    }

    public void acgf_okSpinOpenInteractive(final String placementID) {
        runOnUiThread(new OkSpinOpenInteractiveTask(this, placementID));
    }

    public boolean acgf_firebaseIsLogin() {
        return SdkFacade.getInstance().isPlatformReady();
    }

    /**
     * Calls initPlatform on every call before reading. When AppHelper.isEnabled is true it returns
     * the string stored under a fixed key, or empty if nothing is stored; otherwise it returns a
     * fixed constant.
     */
    public String acgf_getFirebaseToken() {
        SdkFacade.getInstance().initPlatform();
        if (AppHelper.isEnabled()) {
            return SystemUtils.getString(this, StringDecoder.decode(new byte[]{}, ""), "");
        }
        return StringDecoder.decode(new byte[]{}, "");
    }

    public void acgf_accountKitTokenCheck(String token) {
    }

    public void acgf_firebaseSignOut() {
    }

    public void acgf_facebookLogin() {
        SdkFacade.getInstance().facebookLogin(null);
    }

    public void acgf_googleLogin() {
    }

    public void acgf_clickInAppBtn(String num) {
    }

    public void acgf_clickSubscribeBtn(String s) {
    }

    public void acgf_openTayjor() {
        runOnUiThread(new ShowTapjoyOfferWallTask(this));
    }

    public void acgf_openFyber() {
        runOnUiThread(new ShowOfferWallTask(this));
    }

    /**
     * The game receives the lifecycle message before mUnityPlayer.quit, while the player is still
     * running.
     */
    @Override
    protected void onDestroy() {
        // All steps share one try block, so if an earlier step throws, the later ones
        // (super.onDestroy, unregistering the receiver, SdkFacade cleanup) are skipped and the
        // exception is only printed.
        try {

            unityOnLifecycle(StringDecoder.decode(new byte[]{}, ""));
            mUnityPlayer.quit();
            super.onDestroy();
            if (networkChangedReceiver != null) {
                unregisterReceiver(networkChangedReceiver);
            }
            SdkFacade.getInstance().onDestroy(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // SdkFacade sees the result before the base Activity handling.
        SdkFacade.getInstance().onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The lifecycle message is sent before the resizable-window check, so the game hears of
        // every pause. Pausing the player and SdkFacade.onPause are left to onStop in that mode.
        unityOnLifecycle(StringDecoder.decode(new byte[]{}, ""));
        if (MultiWindowSupport.getAllowResizableWindow(this)) {
            return;
        }
        mUnityPlayer.pause();
        SdkFacade.getInstance().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In resizable-window mode this returns before anything else runs: onStart resumes the
        // player instead, and the resume analytics, share check and SdkFacade.onResume are
        // skipped.
        if (MultiWindowSupport.getAllowResizableWindow(this)) {
            return;
        }
        mUnityPlayer.resume();
        unityOnLifecycle(StringDecoder.decode(new byte[]{}, ""));
        calculateOnResume();
        // A finished share is reported to the game once, sending String.valueOf(true), and recycle
        // clears the flag so the next resume does not send it again.
        if (ShareHelper.isShareDone()) {
            UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), String.valueOf(ShareHelper.isShareDone()));
            ShareHelper.recycle();
        }
        SdkFacade.getInstance().onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Mirror image of onResume: this acts only in resizable-window mode, so a paused but
        // visible window keeps the player running until onStop.
        if (!MultiWindowSupport.getAllowResizableWindow(this)) {
            return;
        }
        mUnityPlayer.resume();
        unityOnLifecycle(StringDecoder.decode(new byte[]{}, ""));
        SdkFacade.getInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!MultiWindowSupport.getAllowResizableWindow(this)) {
            return;
        }
        mUnityPlayer.pause();
        unityOnLifecycle(StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Action 2 is KeyEvent.ACTION_MULTIPLE. Those events go straight to Unity, and all others
        // take the normal dispatch path, which reaches onKeyDown and onKeyUp below.
        if (event.getAction() == 2) {
            return mUnityPlayer.injectEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key, touch and generic motion events are all handed to the player, and its return value
        // tells the framework whether the event was consumed.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    public void acgf_onUpdateLtv24HJson(String json) {
        runOnUiThread(new UpdateLtv24HJsonTask(this, json));
    }

    public void acgf_logUserStatus(String userLevel, String vipLevel) {
        SdkFacade.getInstance().logUserStatus(userLevel, vipLevel);
    }

    public void acgf_logUserEvent(String event, int events) {
        SdkFacade.getInstance().logUserEvent(event, events);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls return this newer intent before its push extra is
        // read.
        setIntent(intent);
        receiverPushMessage(intent);
    }

    @Override
    public void onUnityPlayerQuitted() {
    }

    @Override
    public void onUnityPlayerUnloaded() {
        // When Unity unloads, the task is moved to the background and the activity is not
        // finished.
        moveTaskToBack(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // 15 is ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL. Only that level is forwarded as
        // low memory, and other trim levels are ignored here.
        if (level == 15) {
            mUnityPlayer.lowMemory();
        }
    }

    /**
     * Sends lifeName to a fixed game object and method. Unlike the static UnitySendMessage helper
     * it ignores directorInitSuccess, so lifecycle messages go out whether or not the flag is set.
     */
    public void unityOnLifecycle(String lifeName) {
        UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), lifeName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before content is set, which is why it runs first,
        // ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Analytics, attribution and intent handling run before mUnityPlayer is created, so none
        // of them may touch the player.
        calculateLauncherPage();
        AttributionState.setActivity(this);
        receiverPushMessage(getIntent());
        initNetWork();
        mUnityPlayer = new UnityPlayer(this, this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        // Restores App.UID from storage under a fixed key, defaulting to empty, before the game
        // has had a chance to send one through acgf_sendUID.
        App.UID = SystemUtils.getString(UnityPlayerActivity.this, StringDecoder.decode(new byte[]{}, ""), "");
        LoadingOverlay.getInstance().showOverlay(this, mUnityPlayer);
        // Schedules OverlayHideTask on the player's handler 10 * 1000 = 10,000 ms after creation,
        // independently of acgf_hideSplashPage.
        mUnityPlayer.postDelayed(new OverlayHideTask(this), (long) 10 * 1000);

        statisticsOsArch();

        // The flag is set unconditionally at the end of onCreate, so the static UnitySendMessage
        // helper is open from here on whether or not the game later calls
        // acgf_directorInitSuccess.
        directorInitSuccess = true;
        // Stores 0 under a fixed key on every creation.
        SystemUtils.saveInt(App.instance, StringDecoder.decode(new byte[]{}, ""), 0);
        // Ads get the player view first, and Unity messaging in SdkFacade is enabled only
        // afterwards.
        SdkFacade.getInstance().initAds(this, mUnityPlayer);
        SdkFacade.getInstance().enableUnityMessages();
    }

    public void acgf_directorInitSuccess() {
        directorInitSuccess = true;
    }

    public String acgf_pg() {
        // Starts from a fixed base string and appends a fixed suffix only when SdkFacade reports a
        // billing test package name.
        String pg = StringDecoder.decode(new byte[]{}, "");
        if (SdkFacade.getInstance().isBillingTestPackName(this)) {
            pg += StringDecoder.decode(new byte[]{}, "");
        }
        return pg;
    }


    // Skips the report when the same error was the last one reported for this version code
    public void acgf_reportError(String error) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), error);
        // The dedup key is the version code joined to the message: version 57 and error "x" give
        // "57x", whose String.hashCode is compared with the one stored hash. Because only the last
        // hash is kept, errors alternating A, B, A are each reported, while A twice in a row is
        // reported once. A new version code makes the same message reportable again. An error
        // whose hash is 0 matches the stored default and is skipped, as is any different error
        // whose hash collides.
        int camouflage_error_code = this.acgf_ver_code();
        String unique_error = camouflage_error_code + error;

        int newErrorCode = unique_error.hashCode();
        int code = SystemUtils.getInt(App.instance, StringDecoder.decode(new byte[]{}, ""), 0);
        if (newErrorCode != code) {
            SdkFacade.getInstance().reportError(App.instance, error);
            SystemUtils.saveInt(App.instance, StringDecoder.decode(new byte[]{}, ""), newErrorCode);
        }
    }

    public void acgf_setAdConfig(String json) {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + json);
    }

    public void acgf_setAdLimitConfig(String config) {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + config);
    }

    public void acgf_setNetOptConfig(String netoptconfig) {

    }


    public void acgf_showBannerAdView() {
        runOnUiThread(new BannerShowTask(this));
    }

    public void acgf_hideBannerAdView() {
        runOnUiThread(new BannerHideTask(this));
    }

    public String acgf_lang() {
        return AppHelper.getLocale();
    }

    public String acgf_network() {
        return AppHelper.getNetworkName();
    }

    public String acgf_imsi() {
        return "";
    }


    public int acgf_sdk_int() {
        return AppHelper.getSdkInt();
    }


    public String acgf_dev_fac() {
        return AppHelper.getManufacturer();
    }


    public String acgf_dev_model() {
        return AppHelper.getModel();
    }

    public void acgf_share(String shareDataJson) {
        AppHelper.shareInvite(shareDataJson);
    }

    public void acgf_updateApp(String shareDataJson) {
        runOnUiThread(new OpenPromoAppTask(this, shareDataJson));
    }

    public String acgf_channel() {
        return AppHelper.channel();
    }

    // 0 and 3: store builds; 1 and 2: other builds
    public int acgf_buildType() {
        // AppHelper.isEnabled outranks test mode. For example, enabled together with an alternate
        // store build gives 3 even when test mode is also on.
        if (AppHelper.isEnabled()) {
            if (AppHelper.isAltStoreBuild()) {
                return 3;
            }
            return 0;
        }
        if (AppHelper.isTestMode()) {
            return 1;
        }
        return 2;
    }

    public String acgf_hash() {
        // Returns an empty string whenever AppHelper.isEnabled is false.
        if (AppHelper.isEnabled()) {
            return AppHelper.hash();
        }
        return "";
    }

    public String acgf_aid() {
        return AppHelper.getDeviceId();
    }

    public String acgf_idfa() {
        return AppHelper.waitForUuid();
    }


    public String acgf_os_ver() {
        return AppHelper.getOsVersion();
    }

    public String acgf_ver() {
        // Logs the version at error level, then asks AppHelper a second time for the returned
        // value.
        Log.e(TAG, AppHelper.getVer());
        return AppHelper.getVer();
    }

    public int acgf_ver_code() {
        return AppHelper.getVerCode();
    }

    public void acgf_hideSplashPage() {
        runOnUiThread(new LoadingHideTask(this));
    }

    public boolean acgf_isVPN() {
        return AppHelper.isVpnActive();
    }

    public boolean acgf_isRoot() {
        return AppHelper.isRoot();
    }

    public boolean acgf_isProxy() {
        return AppHelper.isProxy();
    }

    public void acgf_vibrate(long time, int strength) {
        // Each call starts a new plain thread rather than using the UI thread, while
        // acgf_virateCancel posts to the UI thread. Neither call orders itself against the other.
        new Thread(new VibrateTask(this, time, strength)).start();
    }

    public void acgf_virateCancel() {
        runOnUiThread(() -> VibrationUtils.cancel(this));
    }

    public boolean acgf_checkAppInstalled(String pkgName) {
        return AppHelper.isAppInstalled(pkgName);
    }

    public String acgf_decryptedString(String key, String value, String pkn) {
        // A null or empty value returns "" without touching the cipher. Below API 23 (M) the
        // method always returns "".
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // The key argument plays no part in decryption and appears only in the error log
                // and report. Associated data is null, matching acgf_encryptedString.
                String decryptedString = TinkStringCipher.getInstance(App.instance).decrypt(value, null);
                // With both pkn and the plaintext non-empty, pkn is prefixed with a fixed
                // separator and must end the plaintext, otherwise "" is returned. With separator S
                // and pkn "pkg", a plaintext of "abc" + S + "pkg" yields "abc" after cutting at
                // the last occurrence. With an empty pkn the whole plaintext is returned
                // unchecked.
                if (!TextUtils.isEmpty(pkn) && !TextUtils.isEmpty(decryptedString)) {
                    pkn = StringDecoder.decode(new byte[]{}, "") + pkn;
                    if (!decryptedString.endsWith(pkn)) {
                        return "";
                    }
                    decryptedString = decryptedString.substring(0, decryptedString.lastIndexOf(pkn));
                }
                return decryptedString;
            } catch (Exception e) {
                Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + key);
                SdkFacade.getInstance().reportError(App.instance, StringDecoder.decode(new byte[]{}, "") + key + StringDecoder.decode(new byte[]{}, "") + e.toString());
                e.printStackTrace();
            }
        }
        return "";
    }

    public String acgf_encryptedString(String key, String value, String pkn) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // The inverse of acgf_decryptedString: a non-empty pkn is appended after the same
                // fixed separator so decryption with the same pkn can verify and strip it. It
                // returns "" below API 23 or on any failure, and the key is used only in error
                // messages.
                return TinkStringCipher.getInstance(App.instance).encrypt(TextUtils.isEmpty(pkn) ? value : value + StringDecoder.decode(new byte[]{}, "") + pkn, null);
            } catch (Exception e) {
                Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + key);
                SdkFacade.getInstance().reportError(App.instance, StringDecoder.decode(new byte[]{}, "") + key + StringDecoder.decode(new byte[]{}, "") + e.toString());
                e.printStackTrace();
            }
        }
        return "";
    }

    public String acgf_ids() {
        return AppHelper.buildInfoJson();
    }

    public String acgf_umid() {
        return AppHelper.getUtdid();
    }

    public String acgf_cfc() {
        return AppHelper.getShortHash();
    }

    public String acgf_getCountry() {
        // Reads the country from the JVM default Locale, which can be an empty string when the
        // locale has no country.
        return Locale.getDefault().getCountry();
    }

    public void acgf_setTrackEventTokenMap(String map) {
        AppHelper.setTrackEventTokenMap(map);
    }

    /**
     * Accepts ad revenue fields and does nothing, as do the player-level and level-progress
     * methods below.
     */
    public void acgf_logAd(String adUnitId, String ad_platform, String countryCode, String earnings_currency,
                           String iso,
                           double estimated_earnings) {

    }

    public boolean acgf_isNetworkAvailable() {
        return IntentFactory.isNetworkAvailable(this);
    }

    public void acgf_setPlayerLevel(int iPlayerLevel) {

    }

    public void acgf_firetLevel(String level) {

    }

    public void acgf_finishLevel(String level) {

    }

    public void acgf_failLevel(String level) {

    }

    public void acgf_preLoadVideoAd(String placementID) {
        // Preloading only posts a check task, so acgf_isPreLoadVideoAdSuccess can still return
        // false right after this call until the task and SDK have finished.
        runOnUiThread(new CheckRewardedVideoTask(this, placementID));
    }

    public boolean acgf_isPreLoadVideoAdSuccess(String placementID) {
        return SdkFacade.getInstance().hasRewardedVideo(placementID);
    }

    public void acgf_showVideoAd(String placementID) {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + placementID);
        runOnUiThread(new RewardedVideoTask(this, placementID));
    }

    public boolean acgf_isPreLoadIntersititialAd(String placementID) {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + placementID);
        return SdkFacade.getInstance().hasInterstitialAd(placementID);
    }

    public void acgf_logRewardedAdBtnExposure(String keyName) {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + keyName);
        SdkFacade.getInstance().logRewardedAdBtnExposure(keyName);
    }

    public void acgf_preLoadInterstitialAd(String placementID) {
        // The placement id is ignored and EmptyTask is posted.
        runOnUiThread(new EmptyTask(this));
    }

    public void acgf_showInterstitialAd(String placementID) {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + placementID);
        runOnUiThread(new ShowInterstitialTask(this, placementID));
    }

    public void acgf_setAdsIconConfig(String json) {
        runOnUiThread(new SetAdsIconConfigTask(this, json));
    }

    public void acgf_setIntstitlAdInterval(int interval) {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + interval);
    }

    public void acgf_setAdsInterstitialConfig(String json) {
        runOnUiThread(new SetAdsInterstitialConfigTask(this, json));
    }

    public void acgf_setAdsNewConfig(String json) {
        runOnUiThread(new AdsConfigTask(this, json));
    }

    public void acgf_setAdsNewbyearConfig(String json) {
        runOnUiThread(new SetNewbyearConfigTask(this, json));
    }

    /**
     * Overloads the one-argument acgf_setNetOptConfig, which does nothing; only this two-argument
     * form posts a task.
     */
    public void acgf_setNetOptConfig(String key, String json) {
        runOnUiThread(new SetNetOptConfigTask(this, key, json));
    }

    public void acgf_setSdkConfig(String json) {
        runOnUiThread(new SetSdkConfigTask(this, json));
    }


    public void acgf_rateStar() {
        // acgf_rateStar and acgf_openAppInGooglePlay post the same OpenAppMarketTask.
        runOnUiThread(new OpenAppMarketTask(this));
    }


    public void acgf_toast(String text) {
        AppHelper.showToast(text);
    }

    public void acgf_copy(String slug, String text) {
        AppHelper.copyToClipboard(slug, text);
    }

    public void acgf_openAppInGooglePlay() {
        runOnUiThread(new OpenAppMarketTask(this));
    }

    public void acgf_openMarket(String detailTargetId, String installerPackage) {
        runOnUiThread(new OpenMarketTask(this, detailTargetId, installerPackage));
    }

    public String acgf_getBillingPriceCurrencyCode(String ProductCode) {
        // The billing getters below read from SdkFacade on the caller's thread, while purchase
        // flows and queries are posted to the UI thread.
        return SdkFacade.getInstance().getBillingPriceCurrencyCode(ProductCode);
    }

    public double acgf_getBillingPriceAmount(String ProductCode) {
        return SdkFacade.getInstance().getBillingPriceAmount(ProductCode);
    }

    public boolean acgf_isBillingInitSuccess() {
        return SdkFacade.getInstance().isBillingInitSuccess();
    }

    public String acgf_getBillingProductPrice(String ProductCode) {
        return SdkFacade.getInstance().getProductPrice(ProductCode);
    }

    public String acgf_getBillingProductOriginalPrice(String ProductCode) {
        return SdkFacade.getInstance().getProductOriginalPrice(ProductCode);
    }

    public void acgf_launchBillingFlow(final String ProductCode) {
        runOnUiThread(() -> SdkFacade.getInstance().launchBillingFlow(ProductCode));
    }

    public void acgf_launchBillingFlowCustom(final String ProductCode, final String accountId, final String profileId) {
        runOnUiThread(() -> SdkFacade.getInstance().launchBillingFlow(ProductCode, accountId, profileId));
    }

    public void acgf_queryBillingPurchaseHistory() {
        runOnUiThread(() -> SdkFacade.getInstance().queryPurchaseHistory());
    }

    public void acgf_queryBillingProductDetails(String jsonObj) {
        runOnUiThread(() -> {
            // Parsing runs on the UI thread. Malformed JSON makes Gson throw there, and a null or
            // empty string makes Gson return null, so reading productIds then throws.
            final ProductQuery productQuery = App.getGson().fromJson(jsonObj, ProductQuery.class);
            SdkFacade.getInstance().queryProductDetails(productQuery.productIds, productQuery.productType);
        });
    }

    public void acgf_openAppInGooglePlayByPg(final String pg) {
        runOnUiThread(() -> AppHelper.openAppMarket(pg));
    }

    public void acgf_openApp(final String packageName) {
        runOnUiThread(() -> AppHelper.launchApp(packageName));
    }

    public void acgf_openWebPage(final String url) {
        runOnUiThread(() -> AppHelper.openUri(url));
    }

    public boolean acgf_debug() {
        return AppHelper.isDebug();
    }

    public boolean acgf_touchAndShowRewardedAd(String placementID) {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + placementID);
        return SdkFacade.getInstance().touchAndShowRewardedAd(placementID);
    }

    public void acgf_trackEventByEventKey(String key) {
        SdkFacade.getInstance().trackEventByKey(key);
    }

    public void acgf_sendUID(String uid) {
        // Logs at once but applies the id later on the UI thread. It sets App.UID, notifies
        // SdkFacade and saves the id under a fixed key.
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + uid);
        runOnUiThread(new Runnable() {
            public void run() {
                App.UID = uid;
                SdkFacade.getInstance().onLoginSuccess(uid);
                SystemUtils.saveString(UnityPlayerActivity.this, StringDecoder.decode(new byte[]{}, ""), uid);

                // The offerwall is built and initialised only on the first call; later ids update
                // the login and saved id but reuse the same manager.
                if (mOfferWall == null) {
                    mOfferWall = new OfferwallManager(UnityPlayerActivity.this);
                    mOfferWall.init();
                }
            }
        });
    }

    public void acgf_gameStart(String json) {
        runOnUiThread(new ReportSessionTimeTask(this, json));
    }

    public void acgf_logNormal(String eventId, String eventValue) {
        SdkFacade.getInstance().logNormal(eventId, eventValue);
    }

    public void acgf_logNormalForJson(String eventId, String json) {
        SdkFacade.getInstance().logNormalForJson(eventId, json);
    }

    public void acgf_logEffective() {
        SdkFacade.getInstance().logEffective();
    }

    public void acgf_queryPurchaseHistory() {
        // Does the same as acgf_queryBillingPurchaseHistory through an anonymous Runnable.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SdkFacade.getInstance().queryPurchaseHistory();
            }
        });
    }

    public String acgf_getAdWords() {
        // Reads the string stored under a fixed key, empty if nothing is stored; acgf_clearAdWords
        // saves an empty string under a fixed key.
        return SystemUtils.getString(this, StringDecoder.decode(new byte[]{}, ""), "");
    }

    public void acgf_clearAdWords() {
        SystemUtils.saveString(this, StringDecoder.decode(new byte[]{}, ""), "");
    }

    public String acgf_getAppName() {
        try {
            PackageManager p = getPackageManager();
            PackageInfo packageInfo;
            String packageName = this.getPackageName();
            // Looks up this app's own PackageInfo to get its label resource. A labelRes of 0 makes
            // getString throw, which is caught and turned into an empty string.
            packageInfo = p.getPackageInfo(packageName, 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
