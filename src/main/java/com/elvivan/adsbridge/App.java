/*
 * Application subclass whose onCreate sets a static instance and then, only in the main process,
 * wraps the default uncaught-exception handler, registers itself for activity lifecycle callbacks,
 * starts a background advertising-id fetch and initialises the install-referrer manager and
 * SdkFacade. Activity pause and resume events go to a lifecycle listener; the other callbacks do
 * nothing. Static fields hold a shared Gson plus UID, INVITE_CODE and isfetchedIDFA; AppActivity
 * reads the last one to decide when to leave the launch screen.
 */
package com.elvivan.adsbridge;

import app.util.SystemUtils;

import R.StringDecoder;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import app.ads4.SdkFacade;

import com.google.gson.Gson;

public class App extends MultiDexApplication implements Application.ActivityLifecycleCallbacks
{

    private LifecycleListener mLifeCycleListenerFlavor = new DefaultLifecycleListener();

    private static Gson gson = new Gson();

    public static App instance;

    public static String UID = "";
    public static String INVITE_CODE = "";
    public static boolean isfetchedIDFA = false;

    private void fetchIDFA()
    {
        FetchAdvertisingIdThread mFetchAdvertisingIdThread = new FetchAdvertisingIdThread(this);
        mFetchAdvertisingIdThread.start();
    }

    /**
     * Any exception while installing the handler is swallowed, so startup continues without it.
     */
    private void fixGMSException()
    {
        try
        {
            handleGMSException();
        }
        catch (Exception ignored)
        {

        }
    }

    public static Gson getGson()
    {
        return gson;
    }

    private void handleGMSException()
    {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // The previous default handler is kept and passed, with this App, to
        // GmsExceptionFilterHandler instead of being discarded.
        Thread.setDefaultUncaughtExceptionHandler(new GmsExceptionFilterHandler(App.this, handler));
    }

    /**
     * True only when the throwable is non-null, was not thrown on the thread with id 1, has a
     * non-empty stack trace whose top frame contains one decoded string, and has a non-null
     * message containing another decoded string; any failed check gives false.
     */
    final boolean isGMSException(Thread thread, Throwable throwable)
    {
        return throwable != null && !(thread.getId() == 0x1) && throwable.getStackTrace() != null
                && throwable.getStackTrace().length > 0
                && throwable.getStackTrace()[0].toString().contains(StringDecoder.decode(new byte[]{}, ""))
                && throwable.getMessage() != null
                && throwable.getMessage().contains(StringDecoder.decode(new byte[]{}, ""));
    }

    public void onActivityCreated(Activity activity, Bundle bundle)
    {
    }

    public void onActivityDestroyed(Activity activity)
    {
    }

    public void onActivityPaused(Activity activity)
    {
        mLifeCycleListenerFlavor.onActivityPaused(activity);
    }

    public void onActivityResumed(Activity activity)
    {
        mLifeCycleListenerFlavor.onActivityResumed(activity);
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle)
    {
    }

    public void onActivityStarted(Activity activity)
    {
    }

    public void onActivityStopped(Activity activity)
    {
    }

    public void onCreate()
    {
        super.onCreate();
        instance = this;

        // Secondary processes still get instance set above but return here, so none of the
        // handler, SDK or referrer setup below runs in them.
        if (!AppHelper.isMainProcess(this))
        {
            return;
        }

        fixGMSException();
        mLifeCycleListenerFlavor.onAppAttached(this);
        registerActivityLifecycleCallbacks(this);
        SystemUtils.unlockReflection();
        fetchIDFA();
        InstallReferrerManager.getInstance().init(this);
        SdkFacade.getInstance().init(this);
    }
}
