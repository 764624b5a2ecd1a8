// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (lifecycle-process, an AAR): the lifecycle of the whole
// app process. It counts the running application's started activities and sends ON_START to its observers when
// the first one starts and ON_STOP when the last one stops; observers are wrapped by lifecycle-common's
// Lifecycling, which finds their generated adapters.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProcessLifecycleOwner implements LifecycleOwner {
    private static ProcessLifecycleOwner instance;

    private final Registry registry = new Registry();
    private Application application;
    private int started = 0;

    private ProcessLifecycleOwner() {
    }

    public static ProcessLifecycleOwner get() {
        if (instance == null) {
            instance = new ProcessLifecycleOwner();
        }
        // Re-attaches whenever the current application changes; androidx attaches once, at process
        // start.
        instance.attach(currentApplication());
        return instance;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    private void attach(Application app) {
        if (app == null || app == application) {
            return;
        }
        application = app;
        started = 0;
        registry.moveTo(Lifecycle.Event.ON_CREATE);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // No ON_RESUME or ON_PAUSE is ever sent here, unlike androidx, whose process
                // lifecycle also follows resumed activities.
                if (started++ == 0) {
                    registry.moveTo(Lifecycle.Event.ON_START);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // ON_STOP goes out as soon as the count falls to zero, unlike androidx, which
                // delays the pause and the stop by about 700 ms so that a configuration change
                // does not stop the process.
                if (started > 0 && --started == 0) {
                    registry.moveTo(Lifecycle.Event.ON_STOP);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    private class Registry extends Lifecycle {
        private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
        private State state = State.INITIALIZED;

        void moveTo(Event event) {
            if (state == event.getTargetState()) {
                return;
            }
            state = event.getTargetState();
            for (LifecycleEventObserver observer : new ArrayList<>(observers.values())) {
                observer.onStateChanged(ProcessLifecycleOwner.this, event);
            }
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            LifecycleEventObserver wrapped = Lifecycling.lifecycleEventObserver(observer);
            observers.put(observer, wrapped);
            if (state.isAtLeast(State.CREATED)) {
                wrapped.onStateChanged(ProcessLifecycleOwner.this, Event.ON_CREATE);
            }
            if (state.isAtLeast(State.STARTED)) {
                wrapped.onStateChanged(ProcessLifecycleOwner.this, Event.ON_START);
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }
    }
}
