/*
 * Tracks foreground sessions and reports their durations to a SessionListener. init runs once per
 * process: it resets the clock base, registers a screen broadcast receiver and activity lifecycle
 * callbacks, starts a session and posts pingTask. All times come from currentTime. reportUsage
 * reports the time since the last ping and reposts pingTask through schedulePing. Sessions end on
 * onBackground or on one screen broadcast, and checkSessionTimeout opens a new session after a
 * long gap between pings.
 */
package app.session;

import analytics.AppContext;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SessionTracker {

	private final String TAG = codec.StringDecoder.decode(new byte[]{}, "");

	private boolean DEBUG = false;

	boolean sessionActive = true;
	boolean newSession = true;

	SessionListener listener;

	private boolean isReporting = false;
	private boolean isTracking = false;

	private long foregroundStart = 0;

	/**
	 * These are set when the tracker is built and set again in init, and currentTime measures from
	 * them.
	 */
	private long baseRealtime = SystemClock.elapsedRealtime();
	private long baseWallTime = System.currentTimeMillis();

	private List<Activity> activityStack = null;
	int activityCount = 0;

	private ScreenReceiver screenReceiver;

	private String sessionId = codec.StringDecoder.decode(new byte[]{}, "");
	private long sessionStartTime = 0l;

	private final Random random = new Random();

	private long lastPingTime = 0l;
	/**
	 * With 30 the ping is posted every 30000 ms, and checkSessionTimeout allows up to 40000 ms
	 * between pings.
	 */
	private long intervalSeconds = 30l;

	/**
	 * Being static, this flag is shared by all instances, so only the first init call in the
	 * process does any work.
	 */
	private static boolean isInit = false;

	private Activity currentActivity;

	/**
	 * Returns false when the stack is null or empty, and otherwise removes the first equal entry.
	 */
	private boolean removeActivity(Activity activity){
		if(activityStack != null && activityStack.size()>0){
			return activityStack.remove(activity);
		}
		return false;
	}

	/**
	 * The newest activity sits at the end of the list, and null is returned when there is none.
	 */
	private Activity topActivity(){
		if(activityStack != null && activityStack.size()>0){
			return activityStack.get(activityStack.size()-1);
		}
		return null;
	}

	private void schedulePing() {
		try {
			// Removing every pending post first leaves at most one ping queued after each call,
			// and the two try blocks are separate so a failed removal still lets the post run.
			AppContext.getHandler().removeCallbacks(pingTask);
		} catch(Exception ignored){}
		
		try {
			AppContext.getHandler().postDelayed(pingTask, intervalSeconds * 1000l);
		} catch(Exception ignored){}
	}
	
	/**
	 * One shared Runnable is needed so that removeCallbacks in schedulePing matches the posts made
	 * earlier.
	 */
	private final Runnable pingTask = new SessionCheckTask(this);
	
	final void reportUsage() {
		Log.v(TAG, codec.StringDecoder.decode(new byte[]{}, ""));
		
		try {
			long now = currentTime();

			if(listener != null) {
				// If the last ping was at 1000 and now is 31000, the duration is 30000 ms, and
				// lastPingTime only advances when a listener is set.
				long duration = now - lastPingTime;

				listener.recordDuration(sessionId, sessionStartTime, lastPingTime, duration);
				
				lastPingTime = now;
				
				Log.v(TAG, codec.StringDecoder.decode(new byte[]{}, "") + duration);
			}
		} catch(Exception e) {
			Log.e(TAG, codec.StringDecoder.decode(new byte[]{}, ""));
			e.printStackTrace();
		}
		
		// The ping is rescheduled even if reporting threw or there is no listener.
		schedulePing();
	}

	private void resetBaseTimes() {
		baseRealtime = SystemClock.elapsedRealtime();
		baseWallTime = System.currentTimeMillis();
	}

	private void startSession() {
		foregroundStart = currentTime();
		
		// When newSession is set, the id is foregroundStart followed by a number from 0 to 999, so
		// 5000 and 42 give "500042".
		random.setSeed(System.currentTimeMillis() + SystemClock.elapsedRealtime());

		if(newSession) {
			sessionId = foregroundStart + "" + random.nextInt(1000);
			sessionStartTime = foregroundStart;
		}
		
		lastPingTime = foregroundStart;
		
		sessionActive = true;
		schedulePing();
	}

	final void checkSessionTimeout() {
		// If the last ping was at 0 and now is 45000, then 45000 is greater than 40000, so a fresh
		// session starts.
		if((currentTime() - lastPingTime) > ((intervalSeconds + 10) * 1000)) {
			newSession = true;
			startSession();
		}
	}

	final long currentTime() {
		// With baseRealtime 1000 and elapsedRealtime 6000 the result is baseWallTime plus 5000, so
		// a wall-clock change after the reset has no effect.
		return baseWallTime + (SystemClock.elapsedRealtime() - baseRealtime);
	}
	
	final void stopTimer(String timerId) {
		try {
			if(!TextUtils.isEmpty(timerId)) {
				// An id with no entry unboxes null and throws, and the catch swallows it, so no
				// event is reported. reportUsage still runs afterwards.
				long startTimeValue = startTimes.remove(timerId);
				
				long duration = currentTime() - startTimeValue;
				
				if(listener != null) {
					reportTimedEvent(sessionId, sessionStartTime, timerId, startTimeValue, duration);
				}
			}
		} catch(Exception ignored) {}

		reportUsage();
	}
	
	final void logDebug(String text) {
		if(!DEBUG) return;
		Log.v(TAG, text);
	}

	final Map<String, Long> startTimes = new LinkedHashMap<>();

	final void onBackground(String className) {
		// The early return means each foreground period records its timing only once.
		if(!sessionActive) {
			return;
		}

		long now = currentTime();

		if(listener != null) {
			long duration = now - foregroundStart;
			
			logDebug(codec.StringDecoder.decode(new byte[]{}, "") + className + codec.StringDecoder.decode(new byte[]{}, "") + duration);

			listener.recordTiming(sessionId, sessionStartTime, duration);
		}

		sessionActive = false;
	}

	private boolean isDebug(Context context) {
		return ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
	}

	final void onAppStart() {
		logDebug(codec.StringDecoder.decode(new byte[]{}, "") + foregroundStart);
		
		if(listener != null) {
			listener.onSessionExpired();
		}

		startSession();
	}

	private void registerLifecycle(Application app) {
		app.registerActivityLifecycleCallbacks(new LifecycleCallbacks(this));
	}

	/**
	 * The base times are reset first so onAppStart starts from fresh times, the listener is set
	 * before onAppStart so onSessionExpired reaches it, and isInit is set last.
	 */
	public void init(Context context, SessionListener listener) {
		if(isInit){
			Log.e(TAG, codec.StringDecoder.decode(new byte[]{}, ""));
			return ;
		}

		resetBaseTimes();

		screenReceiver = new ScreenReceiver();

		IntentFilter filter = new IntentFilter();
		filter.addAction(codec.StringDecoder.decode(new byte[]{}, ""));
		filter.addAction(codec.StringDecoder.decode(new byte[]{}, ""));
		filter.addAction(codec.StringDecoder.decode(new byte[]{}, ""));

		context.getApplicationContext().registerReceiver(screenReceiver, filter);

		Application app = (Application)context.getApplicationContext();

		DEBUG = isDebug(context);

		// Any earlier stack is cleared and then replaced with an empty LinkedList.
		if(activityStack != null){
			activityStack.clear();
		}
		activityStack = new LinkedList<>();

		this.listener = listener;

		onAppStart();

		registerLifecycle(app);
		
		AppContext.getHandler().postDelayed(pingTask, intervalSeconds * 1000l);

		isInit = true;
	}

	private void reportTimedEvent(String sessionId, long sessionStartTime, String key, long timeStart, long duration) {
		// Events are dropped while no session is active, and listener is not null-checked here
		// because stopTimer checks it.
		if(!sessionActive) {
			return;
		}
		listener.recordEvent(sessionId, sessionStartTime, key, timeStart, duration);
	}

	private void onCleanup() {
	}

	private void onInitHook(Application app) {
	}

	/**
	 * Compares the incoming action with the three filtered actions. One only logs, one ends the
	 * session, and one is ignored.
	 */
	private class ScreenReceiver extends BroadcastReceiver {
		private String action = null;

		@Override
		public void onReceive(Context context, Intent intent) {
			action = intent.getAction();
			
			if(codec.StringDecoder.decode(new byte[]{}, "").equals(action)) {
				Log.v(codec.StringDecoder.decode(new byte[]{}, ""), codec.StringDecoder.decode(new byte[]{}, ""));
			}
			else if(codec.StringDecoder.decode(new byte[]{}, "").equals(action)) {
				Log.v(codec.StringDecoder.decode(new byte[]{}, ""), codec.StringDecoder.decode(new byte[]{}, ""));
				
				// The usage report is sent only if the session is still active, and reportUsage
				// also reposts the ping.
				if(sessionActive) {
					reportUsage();
				}
				
				sessionActive = false;
			}
			else if(codec.StringDecoder.decode(new byte[]{}, "").equals(action)) {
				// nothing to do for this action
			}
		}
	}

}
