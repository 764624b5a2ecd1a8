/*
 * Queues report events and uploads them in batches on a private background thread. enqueue adds a
 * SessionInfo to pendingEvents and posts FLUSH_WHAT to a FlushHandler. That handler calls
 * flushPending, which takes a snapshot of the queue under its lock and passes it to sendBatch.
 * sendBatch builds a JSON body numbered from a message id kept in preferences, posts it, and puts
 * events back at the head of the queue on failure. init must run before enqueue or scheduleFlush,
 * because handler is null until then.
 */
package analytics;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import codec.StringDecoder;
import ads.mediation2.DebugLog;
import app.net.JsonPayload;

class ReportDispatcher {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    private Context mContext = AppContext.getContext();
    /**
     * Guarded by synchronizing on the list itself; enqueue adds from caller threads while the
     * flush and retry code drains and refills it.
     */
    private final List<SessionInfo> pendingEvents = new LinkedList<>();
    private HandlerThread handlerThread;
    private Handler handler;

    /**
     * Returns null when no starting id can be fetched or a JSONException occurs, and the caller
     * treats null as failure. As a side effect it gives ids to events that lack one and saves the
     * last id used.
     */
    private JSONObject buildReportBody(List<SessionInfo> events) {
        String uid = UserInfo.getUid();
        // Taken before any network request, so the body's timestamp marks when building began.
        int nowSec = MiscUtils.currentTimeSeconds();

        JSONArray array = new JSONArray();
        JSONObject body = new JSONObject();
        try {
            // loadLastMsgId falls back to 0, and resetMsgId and the ret == -1 path both store 0,
            // so each of these cases leads to the server request below.
            long msgId = loadLastMsgId();
            // no stored message id yet: ask the server for a starting value
            if (msgId == 0) {
                JSONObject init = new JSONObject();
                init.put(StringDecoder.decode(new byte[]{}, ""), uid);

                DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                String url = buildReportUrl(StringDecoder.decode(new byte[]{}, ""));
                String resp = MiscUtils.httpPost(url, init.toString());
                // A null reply from httpPost counts as failure; nothing is saved, so the next
                // flush asks the server again.
                if (resp == null) {
                    DebugLog.e(TAG, StringDecoder.decode(new byte[]{}, ""));
                    return null;
                }

                JSONObject json = new JSONObject(resp);
                int retCode = json.optInt(StringDecoder.decode(new byte[]{}, ""));
                // Any nonzero code in the reply aborts the build.
                if (retCode != 0) {
                    DebugLog.e(TAG, StringDecoder.decode(new byte[]{}, "") + retCode);
                    return null;
                }
                // If the reply lacks this field, optLong yields 0 and numbering starts again at 1.
                msgId = json.optLong(StringDecoder.decode(new byte[]{}, ""));
            }
            // The body carries the first id after the stored one: a stored id of 41 gives 42 here.
            body.put(StringDecoder.decode(new byte[]{}, ""), msgId + 1L);
            DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + (msgId + 1L) + StringDecoder.decode(new byte[]{}, "") + events.size());

            // events without an id get consecutive ids after the stored one
            for (SessionInfo event : events) {
                // Events that kept an id from an earlier failed send reuse it. For example, with a
                // stored id of 41, three new events get 42, 43 and 44, and 44 is saved.
                if (event.getLastActive() == 0L) {
                    event.setLastActive(++msgId);
                }
                JSONObject item = new JSONObject();
                item.put(StringDecoder.decode(new byte[]{}, ""), event.getLastActive());
                item.put(StringDecoder.decode(new byte[]{}, ""), event.getStartTime());
                item.put(StringDecoder.decode(new byte[]{}, ""), event.getToken());
                item.put(StringDecoder.decode(new byte[]{}, ""), event.getCallback().toJSONObject());
                array.put(item);
            }
            // Saved before the upload, so these ids stay taken even if the POST below fails.
            saveLastMsgId(msgId);

            body.put(StringDecoder.decode(new byte[]{}, ""), nowSec);
            body.put(StringDecoder.decode(new byte[]{}, ""), uid);
            body.put(StringDecoder.decode(new byte[]{}, ""), array);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * Expects events already removed from pendingEvents; on failure it puts them back at the head
     * so they stay ahead of events enqueued in the meantime.
     */
    private void sendBatch(List<SessionInfo> events) {
        // Collected before buildReportBody gives these events ids, so this list holds exactly the
        // events numbered in this call.
        List<SessionInfo> unsent = new LinkedList<>();
        for (SessionInfo e : events) {
            if (e.getLastActive() == 0L) {
                unsent.add(e);
            }
        }

        JSONObject body = buildReportBody(events);
        if (body == null) {
            DebugLog.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            synchronized (pendingEvents) {
                pendingEvents.addAll(0, events);
            }
            return;
        }

        String json = body.toString();
        DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + json);
        String url = buildReportUrl(StringDecoder.decode(new byte[]{}, ""));
        String resp = MiscUtils.httpPost(url, json);
        // On transport failure the whole batch is requeued with the ids it was given. No new flush
        // is scheduled here, so the batch waits for the next enqueue.
        if (resp == null) {
            DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + json);
            synchronized (pendingEvents) {
                pendingEvents.addAll(0, events);
            }
        } else {
            try {
                JSONObject j = new JSONObject(resp);
                // getInt throws if the code is missing or not numeric; the exception is only
                // printed and the batch is not requeued.
                int ret = j.getInt(StringDecoder.decode(new byte[]{}, ""));
                DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + resp);
                if (ret != 0) {
                    Log.e(TAG, StringDecoder.decode(new byte[]{}, "") + resp);
                }
                // the server rejected the ids: reset them and queue the newly numbered events again
                if (ret == -1) {
                    // Storing 0 makes the next build fetch a fresh starting id. Only events
                    // numbered in this call are cleared and requeued; events that already carried
                    // an id are not.
                    saveLastMsgId(0L);
                    for (SessionInfo e : unsent) {
                        e.setLastActive(0L);
                    }
                    synchronized (pendingEvents) {
                        pendingEvents.addAll(0, unsent);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void saveLastMsgId(long id) {
        MiscUtils.saveLong(mContext, StringDecoder.decode(new byte[]{}, ""), id);
    }

    /**
     * Joins the stored base URL and the path; when no base is stored, the result is the path
     * alone.
     */
    private String buildReportUrl(String path) {
        String base = MiscUtils.getString(mContext, StringDecoder.decode(new byte[]{}, ""), "");
        return base + path;
    }

    void resetMsgId() {
        saveLastMsgId(0L);
    }

    private long loadLastMsgId() {
        return MiscUtils.getLong(mContext, StringDecoder.decode(new byte[]{}, ""), 0L);
    }

    final void flushPending() {
        boolean hasNet = DeviceUtils.isNetworkConnected(mContext);
        // Returns without sending, and leaves the queue intact, when there is no network or no
        // stored uid.
        if (!hasNet || TextUtils.isEmpty(UserInfo.getUid())) {
            DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        List<SessionInfo> copy;
        synchronized (pendingEvents) {
            if (pendingEvents.size() == 0) {
                return;
            }
            // Copying and clearing under the lock lets enqueue keep adding while the network calls
            // run outside it.
            copy = new LinkedList<>(pendingEvents);
            pendingEvents.clear();
        }
        sendBatch(copy);
    }

    void close() {
        if (handler != null)
            handler.removeCallbacksAndMessages(handler);
        if (handlerThread != null)
            handlerThread.quit();
    }

    void scheduleFlush(int flushWhat) {
        // Removing a pending message with the same code first means a burst of enqueue calls
        // leaves only one queued flush.
        handler.removeMessages(flushWhat);
        handler.sendEmptyMessage(flushWhat);
    }

    public void init() {
        handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, ""));
        handlerThread.start();
        // The handler runs on the new thread's looper, so flushPending and the network calls in
        // sendBatch stay off the caller's thread.
        handler = new FlushHandler(this, handlerThread.getLooper());
    }

    void enqueue(String token, JsonPayload payload) {
        synchronized (pendingEvents) {
            // The event is added before scheduleFlush runs, so if init has not run the
            // NullPointerException from the null handler comes after the event is already queued.
            pendingEvents.add(new SessionInfo(token, payload));
        }
        DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        scheduleFlush(ReportApi.FLUSH_WHAT);
    }
}
