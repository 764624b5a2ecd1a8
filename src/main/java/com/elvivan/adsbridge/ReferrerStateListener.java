/*
 * Reacts to the install-referrer connection on behalf of InstallReferrerManager, reading and
 * changing its fields directly. After a successful setup it reads the referrer details. When
 * either timestamp is positive and the URL is non-empty, it passes the URL to handleReferrer and
 * marks it handled. Every setup result ends the connection. On disconnection, while nothing is
 * handled, it reconnects at once until the shared count reaches 100, then retries every 180
 * seconds until the count reaches 120.
 */
package com.elvivan.adsbridge;

import strings.StringDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

class ReferrerStateListener implements InstallReferrerStateListener {

    final InstallReferrerManager manager;
    final Context context;
    /**
     * Keeps the Context it was built with, and retries pass that context's application context
     * back to init.
     */
    ReferrerStateListener(InstallReferrerManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

        // Ends the old connection before any new client is built.
        if (manager.referrerClient != null) {
            manager.referrerClient.endConnection();
        }

        // For example, while nothing is handled, disconnects with counts 0 to 99 each reconnect at
        // once and leave the count at 100. The next disconnect makes it 101 and posts a delayed
        // retry. Once the referrer is handled, the else branch runs whatever the count is.
        if(!InstallReferrerManager.referrerHandled && InstallReferrerManager.retryCount < 100){
            //还没拿到来源时立即重新连接
            InstallReferrerManager.retryCount = InstallReferrerManager.retryCount + 1;
            manager.init(context.getApplicationContext());
        }else{
            //之后每180秒延迟重试，累计120次后停止
            InstallReferrerManager.retryCount = InstallReferrerManager.retryCount + 1;
            // After a fully unhandled run, delayed retries are posted at counts 101 to 119, which
            // is 19 posts, and then stop.
            if(InstallReferrerManager.retryCount >= 120){
                if (manager.runnable != null) {
                    InstallReferrerManager.handler.removeCallbacks(manager.runnable);
                    manager.runnable = null;
                }
            }else{
                // A single runnable is reused so that removeCallbacks above can cancel the pending
                // post.
                if (manager.runnable == null) {
                    manager.runnable = new InitRetryTask(ReferrerStateListener.this);
                }
                InstallReferrerManager.handler.postDelayed(manager.runnable, 180000L);
            }
        }
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                // 获取来源上报
                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

                // A failure while reading details is printed, and the connection is still ended
                // below.
                try {
                    ReferrerDetails response = manager.referrerClient.getInstallReferrer();
                    long installBeginTime = response.getInstallBeginTimestampSeconds();
                    long referrerClickTime = response.getReferrerClickTimestampSeconds();

                    String referrerUrl = response.getInstallReferrer();
                    // When both timestamps are zero the result is treated as having no referrer,
                    // so nothing is handled and referrerHandled stays false.
                    if (installBeginTime > 0 || referrerClickTime > 0) {
                        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + referrerUrl);
                        if (!TextUtils.isEmpty(referrerUrl)) {
                            manager.handleReferrer(context.getApplicationContext(), referrerUrl);
                            // This is set only after handleReferrer returns normally; if that call
                            // throws, the catch leaves the flag false and disconnects keep taking
                            // the immediate-retry branch.
                            InstallReferrerManager.referrerHandled = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Connection established.
                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

                break;

            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

                break;
        }

        // Runs after every response code, including codes without a case, so the client is always
        // released after setup.
        if (manager.referrerClient != null) {
            manager.referrerClient.endConnection();
        }
    }
}
