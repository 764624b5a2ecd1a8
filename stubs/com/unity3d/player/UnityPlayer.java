// Stand-in for the Unity engine's player view (com.unity3d.player.UnityPlayer), which can't be had here.
// It is a plain FrameLayout; the engine's side of UnitySendMessage is a log: each message is printed on one
// line and kept in MESSAGES ("object method message") where a test or the start example can read it.
package com.unity3d.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UnityPlayer extends FrameLayout {
    public static final List<String> MESSAGES = new CopyOnWriteArrayList<>();

    private final IUnityPlayerLifecycleEvents events;

    public UnityPlayer(Activity activity, IUnityPlayerLifecycleEvents events) {
        super(activity);
        this.events = events;
    }

    public static void UnitySendMessage(String object, String method, String message) {
        String line = object + " " + method + " " + message;
        MESSAGES.add(line);
        System.out.println("UnitySendMessage: " + line);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void quit() {
        if (events != null) {
            events.onUnityPlayerQuitted();
        }
    }

    public boolean injectEvent(KeyEvent event) {
        return true;
    }

    public boolean injectEvent(MotionEvent event) {
        return true;
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public void lowMemory() {
    }
}
