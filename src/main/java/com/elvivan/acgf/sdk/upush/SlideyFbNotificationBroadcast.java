/*
 * Receives broadcasts about custom notification taps and dismissals. onReceive reads an optional
 * message string and an int action code from the intent extras, using the two static key names. A
 * click sends an analytics event when AttributionState holds an activity, logs, and launches the
 * activity class recorded there with the message. A dismiss only logs, and any other code is
 * ignored.
 */
package com.elvivan.acgf.sdk.upush;

import app.util.DebugLog;
import app.util.Analytics;

import attribution.AttributionState;

import strings.StringDecoder;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 负责接收自定义通知的广播，根据不同的通知栏通知类型，做相应的处理.
 * 
 *
 */
public class SlideyFbNotificationBroadcast extends BroadcastReceiver {

    /**
     * The extra keys are public but not final, so senders and this receiver read the same fields,
     * and other code can reassign them.
     */
    public static String EXTRA_ACTION = StringDecoder.decode(new byte[]{}, "");

    public static String EXTRA_MESSAGE = StringDecoder.decode(new byte[]{}, "");

    // unknown action
    public static final int NO_ACTION = -1;
    // 跳转
    public static final int ACTION_CLICK = 10;
    // 没动作
    public static final int ACTION_DISMISS = 11;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Kept as the message when the intent carries no message extra.
        String message = StringDecoder.decode(new byte[]{}, "");
        if (intent.hasExtra(EXTRA_MESSAGE)) {
            message = intent.getStringExtra(EXTRA_MESSAGE);
        }

        int action = NO_ACTION;
        if (intent.hasExtra(EXTRA_ACTION)) {
            // getIntExtra falls back to NO_ACTION when the value is missing, so an unusable extra
            // is treated as an unknown action.
            action = intent.getIntExtra(EXTRA_ACTION, NO_ACTION);
        }

        switch (action) {
        case ACTION_CLICK:
            // 点击新建或启动App的动作
        	Activity act = AttributionState.activity;
            // The event needs an Activity, so it is skipped when none has been recorded, but the
            // launch below still runs.
            if(act!=null) {
            	Analytics.onEvent(act, StringDecoder.decode(new byte[]{}, ""), message);
            }
            DebugLog.d(StringDecoder.decode(new byte[]{}, ""));
            launchMainActivity(context, message);
            break;

        case ACTION_DISMISS:

            DebugLog.d(StringDecoder.decode(new byte[]{}, ""));
            break;

        case NO_ACTION:
        default:
            break;
        }

    }

    private void launchMainActivity(Context context, String message) {
    	Class aClass = AttributionState.activityClass;
        // Without a recorded activity class nothing is started, and the click is only logged.
        if(aClass!=null) {
        	Intent mainActivityIntent = new Intent(context, aClass);
	        // A null or empty message adds no extra, so the launched screen finds no key at all.
	        if (!TextUtils.isEmpty(message)) {
	            mainActivityIntent.putExtra(StringDecoder.decode(new byte[]{}, "") , message);
	        }
	        // NEW_TASK is required because a receiver's Context is not an Activity; CLEAR_TOP
	        // brings an existing instance forward and finishes those above it instead of stacking
	        // another copy.
	        mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
	                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
	                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        context.startActivity(mainActivityIntent);
        }
    }
}
