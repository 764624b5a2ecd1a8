/*
 * Queues reported events and uploads them in batches on a background handler thread. Reports and
 * lifecycle callbacks only post a flush message to that thread's handler; flushEvents then checks
 * network, token and pause time, and fetches a config first when it has not yet succeeded. After
 * that it drains the whole pending queue into one batch, and uploadBatch gives new items ids that
 * count up from the server time before posting them. A batch that uploadBatch reports as failed,
 * and any item the server answers with code -1, goes back to the front of the queue. The
 * pendingEvents list is guarded by its own monitor, lock keeps uploads from overlapping, and
 * serverTime is only ever raised.
 */
package analytics;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import ads.mediation2.DebugLog;
import app.net.JsonPayload;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventUploader implements ReportLifecycleListener {

    private static String TAG = codec.StringDecoder.decode(new byte[] {}, "");
    /**
     * Events not yet sent, guarded by synchronizing on the list itself. Requeued items are
     * inserted at index 0 so they are sent before items reported later.
     */
    private final List<SessionInfo> pendingEvents = new LinkedList<>();
    /**
     * Follows the foreground state; while false, flushEvents returns without draining, so events
     * stay queued.
     */
    private boolean enabled = true;
    private final Context mContext;
    private final Map<String, List<SessionInfo>> eventsByKey = new HashMap<>();
    /**
     * Counts reports since the last forced flush and is reset to 0 when onReport flushes.
     */
    private int eventCounter = 0;
    private HandlerThread uploadThread;
    private Handler uploadHandler;
    /**
     * Held across the drain and upload in flushEvents so two drains cannot run at the same time.
     */
    private final Object lock = new Object();
    /**
     * Becomes true only after a config response with status 0. refresh clears it, so the next
     * flushEvents fetches the config again before it uploads.
     */
    private boolean initialized = false;
    /**
     * Posted to the app handler with a 60 second delay by scheduleTimeout.
     */
    private final Runnable timeoutTask = new UploadTimeoutTask(this);
    private boolean mIsDebug = false;

    long lastAckedId = 0;
    int retryCount = 0;

    //full duration id, will be reset on application restart
    private long id = System.currentTimeMillis();
    /**
     * Highest server time seen so far, raised only through updateServerTime. New event ids are
     * derived from it.
     */
    private long serverTime = 0;

    /**
     * When a token exists and the pause time is at least 0, fetchConfig runs its network request
     * right here on the constructing thread, not on the upload thread.
     */
    EventUploader() {
        mContext = AppContext.getContext();
        mIsDebug = AppInfo.isDebug(mContext);
        // Must come before fetchConfig, because a successful fetch calls flush, which needs
        // uploadHandler.
        initUploadHandlerThread();
        scheduleTimeout();

        long pauseId = UserInfo.getPauseTime();
        String accessToken = UserInfo.getAccessToken();
        if (pauseId >= 0 && !TextUtils.isEmpty(accessToken)) {
            fetchConfig();
        }
    }

    private void initUploadHandlerThread() {
        uploadThread = new HandlerThread(codec.StringDecoder.decode(new byte[] {}, ""));
        uploadThread.start();
        // Binding the handler to the thread's looper makes flush messages run on that thread, not
        // on the caller's.
        uploadHandler = new SessionFlushHandler(this, uploadThread.getLooper());
    }

    /**
     * Removing the task before posting keeps at most one copy queued. Exceptions from the app
     * handler are swallowed, so scheduling is best effort.
     */
    final void scheduleTimeout() {
        try {
            AppContext.getHandler().removeCallbacks(timeoutTask);
        } catch (Exception e) {
        }
        try {
            AppContext.getHandler().postDelayed(timeoutTask, 60 * 1000);
        } catch (Exception e) {
        }
    }

    /**
     * A false return makes flushEvents requeue the whole batch: this happens on a JSON build
     * error, a null response or a nonzero status. A true return leaves the batch dropped: this
     * happens on success, and also when parsing or handling the response throws.
     */
    private boolean uploadBatch(List<SessionInfo> events) {
        long pauseId = UserInfo.getPauseTime();
        String versionName = AppInfo.getVersionName(AppContext.getContext());
        int versionCode = AppInfo.getVersionCode(AppContext.getContext());
        int ts = MiscUtils.currentTimeSeconds();
        JSONArray eventsJson = new JSONArray();
        JSONObject rootJson = new JSONObject();
        long lastActive = getServerTime();
        // ids for new events count up from the current server time
        long nextId = lastActive;
        try {
            for (Iterator<SessionInfo> iterator = events.iterator(); iterator.hasNext();) {
                SessionInfo sc = iterator.next();
                // State counts how often the item has gone into a payload since its last reset.
                // handleUploadResponse resends a rejected item only while this is 1.
                sc.setState(sc.getState() + 1);
                // Only items without an id get one. For example, with serverTime 5000, three new
                // items get 5001, 5002 and 5003, and serverTime ends at 5003, so the next batch
                // continues from there.
                if (sc.getLastActive() == 0) {
                    nextId++;
                    updateServerTime(nextId);
                    sc.setLastActive(nextId);
                }
                // After the loop this holds the last item's id, which is written into the root
                // object.
                lastActive = sc.getLastActive();
                JSONObject me = new JSONObject();
                me.put(codec.StringDecoder.decode(new byte[] {}, ""), sc.getLastActive());
                me.put(codec.StringDecoder.decode(new byte[] {}, ""), sc.getStartTime());
                me.put(codec.StringDecoder.decode(new byte[] {}, ""), sc.getToken());
                me.put(codec.StringDecoder.decode(new byte[] {}, ""), sc.getCallback().toJSONObject());
                eventsJson.put(me);
            }
            rootJson.put(codec.StringDecoder.decode(new byte[] {}, ""), pauseId);
            rootJson.put(codec.StringDecoder.decode(new byte[] {}, ""), UserInfo.getAccessToken());
            rootJson.put(codec.StringDecoder.decode(new byte[] {}, ""), lastActive);
            rootJson.put(codec.StringDecoder.decode(new byte[] {}, ""), ts);
            rootJson.put(codec.StringDecoder.decode(new byte[] {}, ""), versionName);
            rootJson.put(codec.StringDecoder.decode(new byte[] {}, ""), versionCode);
            rootJson.put(codec.StringDecoder.decode(new byte[] {}, ""), eventsJson.toString());
            // The batch id goes up by one and is then raised to the current millis if it is
            // behind. With id 1000 and a clock of 900 it becomes 1001; with a clock of 2000 it
            // becomes 2000. So it grows strictly with every batch.
            id++;
            long currentTime = System.currentTimeMillis();
            if (id < currentTime) {
                id = currentTime;
            }
            rootJson.put(codec.StringDecoder.decode(new byte[] {}, ""), id);
            Log.d(TAG, codec.StringDecoder.decode(new byte[] {}, "") + lastActive + codec.StringDecoder.decode(new byte[] {}, "") + id);
            String pairStr = rootJson.toString();
            if (DebugLog.getDebug()) {
                DebugLog.v(TAG, codec.StringDecoder.decode(new byte[] {}, "") + pairStr);
            }
            String url = buildUploadUrl("");
            String result = network.CipherUtils.post(url, pairStr);
            if (DebugLog.getDebug()) {
                DebugLog.v(TAG, codec.StringDecoder.decode(new byte[] {}, "") + result);
            }
            // A null result counts as a transport failure: the error is reported and false is
            // returned so the batch is requeued. True comes back only if printStackTrace itself
            // throws.
            if (result == null) {
                try {
                    network.ErrorReporter.reportError(AppContext.getContext(), codec.StringDecoder.decode(new byte[] {}, "") + url);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    }
                    catch (Exception bugE) {
                        bugE.printStackTrace();
                        return true;
                    }
                    return false;
                }
                return false;
            }
            // A nonzero status requeues the batch. Any exception from here on returns true, so a
            // reply that cannot be parsed is not retried.
            try {
                JSONObject jsonResp = new JSONObject(result);
                long status = jsonResp.getLong(codec.StringDecoder.decode(new byte[] {}, ""));
                if (status != 0) {
                    return false;
                }
                JSONObject dataJson = jsonResp.getJSONObject(codec.StringDecoder.decode(new byte[] {}, ""));
                handleUploadResponse(dataJson, events);
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Takes a stored base URL and rebuilds it as scheme, host, path, urlPrefix and query,
     * appending q to any existing query. Uri.getHost drops the port. Any exception yields the
     * empty string.
     */
    private String buildUrl(String urlPrefix, String q) {
        String retV = "";
        try {
            String baseUrl = MiscUtils.getString(AppContext.getContext(), codec.StringDecoder.decode(new byte[] {}, ""), "");
            if (DebugLog.getDebug()) {
                Log.v(TAG, codec.StringDecoder.decode(new byte[] {}, "") + baseUrl);
            }
            Uri u = Uri.parse(baseUrl);
            String scheme = u.getScheme();
            String host = u.getHost();
            String path = u.getPath();
            String query = u.getQuery();
            if (!TextUtils.isEmpty(q)) {
                // An empty query, or one equal to the marker value, is replaced by q; otherwise q
                // is joined to it with a separator.
                if (TextUtils.isEmpty(query) || TextUtils.equals(query, codec.StringDecoder.decode(new byte[] {}, ""))) {
                    query = q;
                } else {
                    query = query + codec.StringDecoder.decode(new byte[] {}, "") + q;
                }
            }
            if (DebugLog.getDebug()) {
                Log.v(TAG, codec.StringDecoder.decode(new byte[] {}, "") + scheme + codec.StringDecoder.decode(new byte[] {}, "") + host + codec.StringDecoder.decode(new byte[] {}, "") + path + codec.StringDecoder.decode(new byte[] {}, "") + query);
            }
            // Strips one trailing character 47 from the path before urlPrefix is appended.
            if (!TextUtils.isEmpty(path) && path.length() > 0 && path.charAt(path.length() - 1) == 47) {
                path = path.substring(0, path.length() - 1);
            }
            retV = scheme + codec.StringDecoder.decode(new byte[] {}, "") + host + path + urlPrefix + (TextUtils.isEmpty(query) ? "" : (codec.StringDecoder.decode(new byte[] {}, "") + query));
            if (DebugLog.getDebug()) {
                Log.v(TAG, codec.StringDecoder.decode(new byte[] {}, "") + urlPrefix + codec.StringDecoder.decode(new byte[] {}, "") + retV);
            }
        } catch (Exception e) {
        }
        return retV;
    }

    /**
     * Reads the server time, a request id and a per-item result array. Each entry with code -1 is
     * matched by id against the batch that was sent. If any key is missing, the exception is
     * caught, nothing is requeued and serverTime is left unchanged.
     */
    private void handleUploadResponse(JSONObject response, List<SessionInfo> events) {
        try {
            long serverTime = response.getLong(codec.StringDecoder.decode(new byte[] {}, ""));
            String reqId = response.getString(codec.StringDecoder.decode(new byte[] {}, ""));
            JSONArray respData = response.getJSONArray(codec.StringDecoder.decode(new byte[] {}, ""));

            List<SessionInfo> resends = new LinkedList<>();
            if(respData != null && respData.length() > 0) {
                if (events != null && events.size() > 0) {
                    for (int i = 0; i < respData.length(); i++) {
                        JSONObject rv = respData.getJSONObject(i);
                        long lastActive = rv.getLong(codec.StringDecoder.decode(new byte[] {}, ""));
                        int resCode = rv.getInt(codec.StringDecoder.decode(new byte[] {}, ""));
                        if (resCode == -1) {
                            Log.d(TAG, codec.StringDecoder.decode(new byte[] {}, "") + lastActive);
                            //resend the item
                            for (Iterator<SessionInfo> iterator = events.iterator(); iterator.hasNext();) {
                                SessionInfo se = iterator.next();
                                //handle same index
                                if (se.getLastActive() == lastActive) {
                                    Log.d(TAG, codec.StringDecoder.decode(new byte[] {}, "") + lastActive + codec.StringDecoder.decode(new byte[] {}, "") + se.getState());
                                    // An item rejected on an attempt after its first, where state
                                    // is above 1, is not requeued.
                                    if (se.getState() == 1) {
                                        // Clearing the id makes uploadBatch give the item a fresh
                                        // one on its next send.
                                        se.setLastActive(0);
                                        se.setState(0);
                                        resends.add(se);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Runs after the item ids were assigned, so a server time lower than those ids is
            // ignored.
            updateServerTime(serverTime);

            if (!resends.isEmpty()) {
                synchronized (pendingEvents) {
                    // Index 0 puts resends ahead of events reported during the upload.
                    pendingEvents.addAll(0, resends);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For example, with a current value of 5003, an incoming 5000 is ignored and logged, while
     * 6000 is adopted.
     */
    private void updateServerTime(long serverTime) {
        //make sure we always move forward
        if (this.serverTime < serverTime) {
            this.serverTime = serverTime;
        } else {
            Log.d(TAG, codec.StringDecoder.decode(new byte[] {}, ""));
        }
    }

    /**
     * Prunes each list in place and removes map entries whose list ends up empty.
     */
    private void expireEntries(Map<Long, List<SessionInfo>> data, int expiredTime) {
        if (data == null) {
            return;
        }
        for (Iterator<Map.Entry<Long, List<SessionInfo>>> iterator = data.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry<Long, List<SessionInfo>> entry = iterator.next();
            List<SessionInfo> events = entry.getValue();
            removeExpiredEvents(events, expiredTime);
            if (events.isEmpty()) {
                iterator.remove();
            }
        }
    }

    /**
     * Removes items with a nonzero id at or below expiredTime, while unassigned items (id 0) stay.
     * With expiredTime 100, ids 0 and 150 are kept and 90 is removed.
     */
    private void removeExpiredEvents(List<SessionInfo> events, int expiredTime) {
        for (Iterator<SessionInfo> iterator = events.iterator(); iterator.hasNext();) {
            SessionInfo e = iterator.next();
            if (e.getLastActive() == 0 || expiredTime < e.getLastActive()) {
                continue;
            }
            Log.d(TAG, codec.StringDecoder.decode(new byte[] {}, "") + e.getLastActive());
            iterator.remove();
        }
    }

    /**
     * Every report is queued. Nine ordinary reports only queue, and the tenth, or any report with
     * is_report set, resets the counter and flushes.
     */
    @Override
    public void onReport(String eventName, JsonPayload jsonData, boolean is_report) {
        eventCounter++;
        synchronized (pendingEvents) {
            pendingEvents.add(new SessionInfo(eventName, jsonData));
        }
        DebugLog.v(TAG, codec.StringDecoder.decode(new byte[] {}, "") + eventName);
        if (eventCounter >= 10 || is_report) {
            eventCounter = 0;
            flush();
        }
    }

    @Override
    public void onForegroundChanged(boolean is_foreground) {
        // Going to the background only stops uploads. Returning to the foreground flushes what was
        // queued meanwhile.
        enabled = is_foreground;
        if (enabled) {
            flush();
        }
    }

    @Override
    public void onStart() {
        // A start resets retryCount and flushes at once.
        retryCount = 0;
        flush();
    }

    @Override
    public void onStop() {
        flush();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        flush();
    }

    @Override
    public void refresh() {
        // Forces a config fetch on the next flushEvents instead of an upload.
        initialized = false;
        flush();
    }

    @Override
    public void endSession() {
        flush();
    }

    @Override
    public void onTimeout() {
        // Posts the timeout task again, replacing any copy still pending.
        scheduleTimeout();
    }

    /**
     * The upload and config URLs share the base URL and differ only in the suffix passed to
     * buildUrl.
     */
    private String buildUploadUrl(String q) {
        return buildUrl(codec.StringDecoder.decode(new byte[] {}, ""), q);
    }

    private String buildConfigUrl(String q) {
        return buildUrl(codec.StringDecoder.decode(new byte[] {}, ""), q);
    }

    private long getServerTime() {
        return serverTime;
    }

    /**
     * Runs its network calls synchronously on the calling thread. When the config has not been
     * fetched it only fetches it and returns; a successful fetch posts a new flush, so the drain
     * happens on the next message.
     */
    final void flushEvents() {
        // No network, no token, or a pause time of 0 or less skips the flush and leaves everything
        // queued.
        if (!DeviceUtils.isNetworkConnected(mContext) || TextUtils.isEmpty(UserInfo.getAccessToken()) || UserInfo.getPauseTime() <= 0) {
            DebugLog.v(TAG, codec.StringDecoder.decode(new byte[] {}, ""));
            return;
        }
        if (!initialized) {
            fetchConfig();
            return;
        }
        synchronized (lock) {
            if (enabled == false) {
                Log.v(TAG, codec.StringDecoder.decode(new byte[] {}, ""));
                return;
            }
            List<SessionInfo> events;
            String id = "" + this.id;
            synchronized (pendingEvents) {
                if (pendingEvents.size() == 0) {
                    return;
                }
                events = new LinkedList<>();
                id = "" + this.id;
                // Moves every item out, so reports arriving during the upload go into an empty
                // queue.
                for (Iterator<SessionInfo> iterator = pendingEvents.iterator(); iterator.hasNext();) {
                    SessionInfo e = iterator.next();
                    events.add(e);
                    iterator.remove();
                }
            }
            if (!events.isEmpty()) {
                // On failure each item's id and state are cleared so the retry gets fresh ids, and
                // the batch goes back ahead of newer items.
                List<SessionInfo> resend_events = new LinkedList<>(events);
                if (!uploadBatch(events)) {
                    for(SessionInfo e : resend_events) {
                        e.setLastActive(0);
                        e.setState(0);
                    }
                    synchronized (pendingEvents) {
                        pendingEvents.addAll(0, resend_events);
                    }
                    events.clear();
                }
            }
        }
    }

    /**
     * The query carries the pause time, the token and the current millis. Any outcome other than
     * status 0 reports an error and leaves initialized false, so the next flushEvents tries again.
     */
    private void fetchConfig() {
        if (initialized) {
            return;
        }
        try {
            String configUrl = buildConfigUrl(codec.StringDecoder.decode(new byte[] {}, "") + UserInfo.getPauseTime() + codec.StringDecoder.decode(new byte[] {}, "") + UserInfo.getAccessToken() + codec.StringDecoder.decode(new byte[] {}, "") + System.currentTimeMillis());
            String result = network.CipherUtils.get(configUrl);
            if (result != null) {
                JSONObject jsonResp = new JSONObject(result);
                long status = jsonResp.getLong(codec.StringDecoder.decode(new byte[] {}, ""));
                if (status == 0) {
                    JSONObject resp = jsonResp.getJSONObject(codec.StringDecoder.decode(new byte[] {}, ""));
                    long serverTime = resp.getLong(codec.StringDecoder.decode(new byte[] {}, ""));
                    updateServerTime(serverTime);
                    initialized = true;
                    flush();
                    Log.v(TAG, codec.StringDecoder.decode(new byte[] {}, "") + serverTime);
                } else {
                    try {
                        network.ErrorReporter.reportError(AppContext.getContext(), codec.StringDecoder.decode(new byte[] {}, "") + status);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    network.ErrorReporter.reportError(AppContext.getContext(), codec.StringDecoder.decode(new byte[] {}, "") + configUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the pending timeout task. Exceptions from the app handler are swallowed.
     */
    private void cancelTimeout() {
        try {
            AppContext.getHandler().removeCallbacks(timeoutTask);
        } catch (Exception e) {
        }
    }

    /**
     * Only posts a message; the upload itself runs on the upload thread.
     */
    public void flush() {
        sendFlushMessage(ReportApi.FLUSH_WHAT);
    }

    public void sendFlushMessage(int what) {
        // Removing pending messages first makes repeated calls collapse into one queued flush.
        uploadHandler.removeMessages(what);
        uploadHandler.sendEmptyMessage(what);
    }
}
