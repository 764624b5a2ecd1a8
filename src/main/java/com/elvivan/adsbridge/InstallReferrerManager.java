/*
 * Fetches the Play install referrer and passes it on. init opens an InstallReferrerClient
 * connection, and its ReferrerStateListener calls back into handleReferrer. handleReferrer reports
 * selected query parameters to analytics, saves the referrer in preferences and hands it to a
 * one-shot message listener. The static referrerHandled flag, retryCount and handler, plus the
 * runnable field, are shared with the listener, which uses them to schedule reconnects.
 * getInstallReferrer and onUserLogin read a saved referrer through appContext, so init must have
 * run first.
 */
package com.elvivan.adsbridge;

import app.util.Analytics;
import app.util.SystemUtils;

import attribution.AttributionState;

import messaging.MessageSink;

import strings.StringDecoder;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.appsflyer.independent.AppsFlyerKeys;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InstallReferrerManager {

    public static String TAG = StringDecoder.decode(new byte[]{}, "");

    InstallReferrerClient referrerClient;
    Context appContext;
    static boolean referrerHandled = false;
    Runnable runnable = null;
    static int retryCount = 0;
    /**
     * This is created when the class loads, so the class must first be used on a thread with a
     * Looper, normally the main thread, or the Handler constructor throws.
     */
    final static Handler handler = new Handler();
    /**
     * 处理推荐信息
     * @param context
     * @param referrerString referrer字符串
     */
    final void handleReferrer(Context context, String referrerString) {
        // Reporting uses the full string; only the saved and delivered copy is cut.
        reportReferrerParams(context, referrerString);
        // For example, a 1500-character referrer is saved and delivered as its first 1024
        // characters.
        if(referrerString.length() > 1024) {
            referrerString = referrerString.substring(0, 1024);
        }
        SystemUtils.saveString(context, StringDecoder.decode(new byte[]{}, ""), referrerString);
        MessageSink listener = AttributionState.listener;
        if (listener != null) {
            // The referrer is delivered at most once, because the listener is cleared after the
            // call; a later referrer reaches no one until a new listener is set.
            listener.onUnityMessage(referrerString);
            AttributionState.listener = null;
        }
    }

    //解析来源参数，打个log并上报
    private void reportReferrerParams(Context context, String referrerString) {
        // Parsing through Uri lets getQueryParameter pick the named fields out of the referrer
        // text.
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, "") + referrerString);
        List<String> params = Arrays.asList(
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, "")
        );
        // LinkedHashMap keeps the order of the name list for both the log lines and the event.
        Map<String, String> referrerParams = new LinkedHashMap<>();
        for (String p : params) {
            extractQueryParam(uri, p, referrerParams);
        }
        for (Map.Entry<String, String> entry : referrerParams.entrySet()) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + entry.getKey() + StringDecoder.decode(new byte[]{}, "") + entry.getValue());
        }
        // The event is sent even when no parameter matched, in which case it carries an empty map.
        Analytics.onEvent(context, StringDecoder.decode(new byte[]{}, ""), referrerParams);
    }

    //查询参数
    private void extractQueryParam(Uri uri, String param, Map<String, String> result) {
        String value = uri.getQueryParameter(param);
        // Absent or empty parameters are skipped, so the map holds only names that have values.
        if (!TextUtils.isEmpty(value)) {
            result.put(param, value);
        }
    }

    // 单例
    public static InstallReferrerManager getInstance() {
        // The holder class builds the single instance on the first call, and the JVM's class
        // initialization ensures only one is created.
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final InstallReferrerManager instance = new InstallReferrerManager();
    }

    /**
     * 初始化
     * @param context
     */
    // App start and SDK start both ask for it: the connection starts once (retries come with a Context)
    public void init(Application application) {
        // A non-null client means a connection was already started, so this overload skips it; the
        // Context overload below always reconnects.
        if (referrerClient == null) {
            init((Context) application);
        }
    }

    public void init(Context context) {
        // For a restricted context it returns before anything is set, leaving both the client and
        // appContext unchanged.
        if(context.isRestricted()) {
            return;
        }
        appContext = context.getApplicationContext();
        // Each call replaces referrerClient, and the listener reads the manager's field, so only
        // the newest client is queried and ended.
        referrerClient = InstallReferrerClient.newBuilder(context.getApplicationContext()).build();
        referrerClient.startConnection(new ReferrerStateListener(InstallReferrerManager.this, context));
    }

    private InstallReferrerManager() {
        //empty
    }

    // the stored referrer, answered to the SDK
    public String getInstallReferrer() {
        // appContext stays null until init has passed the restriction check.
        return SystemUtils.getString(appContext, AppsFlyerKeys.installReferrerKey, "");
    }

    // a user logged in: the stored referrer is reported again
    public void onUserLogin() {
        String referrer = getInstallReferrer();
        // Nothing is reported when no referrer has been saved.
        if (!TextUtils.isEmpty(referrer)) {
            reportReferrerParams(appContext, referrer);
        }
    }

}
