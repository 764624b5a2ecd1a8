package analytics;

import app.net.JsonPayload;

// One queued event: its token, payload, start time, the id it was sent under (0 = none yet) and how often it was sent.
class SessionInfo {
    private final String token;
    private final JsonPayload callback;
    private final long startTime = MiscUtils.currentTimeSeconds();
    private long lastActive;
    private int state;

    SessionInfo(String token, JsonPayload callback) {
        this.token = token;
        this.callback = callback;
    }

    String getToken() {
        return token;
    }

    JsonPayload getCallback() {
        return callback;
    }

    long getStartTime() {
        return startTime;
    }

    long getLastActive() {
        return lastActive;
    }

    void setLastActive(long lastActive) {
        this.lastActive = lastActive;
    }

    int getState() {
        return state;
    }

    void setState(int state) {
        this.state = state;
    }
}
