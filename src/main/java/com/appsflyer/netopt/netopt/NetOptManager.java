/*
 * Process-wide singleton that keeps a key/value config map, a list of ConsentListener callbacks
 * and the Activity most recently passed to its lifecycle hooks. setNetOptConfig stores the pair
 * and then notifies every listener registered so far. A listener added later gets no replay of
 * earlier values.
 */
package com.appsflyer.netopt.netopt;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import consent.ConsentListener;

// Holds the net-opt configs Unity hands in and tells the registered listeners whether net-opt is on.
public class NetOptManager {
    private static final NetOptManager INSTANCE = new NetOptManager();

    private final Map<String, String> configs = new HashMap<>();
    /**
     * Duplicates are kept, so a listener added twice is notified twice for each change.
     */
    private final List<ConsentListener> listeners = new ArrayList<>();
    private Application application;
    private Activity activity;

    private NetOptManager() {
    }

    public static NetOptManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void addConsentListener(ConsentListener listener) {
        listeners.add(listener);
    }

    /**
     * The flag each listener gets depends only on this one value, not on the key or the rest of
     * the map. For example, ("a","x") and then ("b","") ends with false, even though "a" is still
     * set.
     */
    public void setNetOptConfig(String key, String value) {
        configs.put(key, value);
        for (ConsentListener listener : listeners) {
            listener.onStatusChanged(!TextUtils.isEmpty(value));
        }
    }

    public void onActivityStarted(Activity activity) {
        this.activity = activity;
    }

    public void onActivityResumed(Activity activity) {
        this.activity = activity;
    }

    /**
     * Clears the reference only when the destroyed activity is the one held. Destroying an older
     * activity after a newer one started therefore keeps the newer one.
     */
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        this.activity = activity;
    }
}
