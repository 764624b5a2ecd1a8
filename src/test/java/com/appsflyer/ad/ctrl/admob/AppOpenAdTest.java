package com.appsflyer.ad.ctrl.admob;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elvivan.adsbridge.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

// App-open ad: loads on the first foreground, shows on the next one, and after the stand-in's dismiss reloads for
// the one after. The unit id's config key is a hidden string, "" at run time.
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsOnForegroundAndReloadsAfterDismiss() {
        Map<String, String> config = new HashMap<>();
        config.put("", "app-open-unit");
        AdmobAppOpenAdManager.getInstance().initialize(RuntimeEnvironment.getApplication(), config);
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        idle();
        assertFalse(AdmobAppOpenAd.isShowingAd);

        controller.pause().stop().restart().resume();
        assertTrue(AdmobAppOpenAd.isShowingAd);
        idle();
        assertFalse(AdmobAppOpenAd.isShowingAd);

        controller.pause().stop().restart().resume();
        assertTrue(AdmobAppOpenAd.isShowingAd);
        idle();
    }
}
