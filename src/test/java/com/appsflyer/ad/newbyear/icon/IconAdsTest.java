package com.appsflyer.ad.newbyear.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.elvivan.adsbridge.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

import app.util3.AppUtils;
import promo.NewbyearAdsManager;

// Icon ad jobs from Unity's acgf_newbyear* calls. With the hidden strings "" at run time every config key is "",
// so each ad's fields all read the one value under "": an id "7" gives a title, type and url "7", a cap of 7 shows
// and a 7 s window. The manager keeps its ads for the whole run, so each test uses its own ids.
@RunWith(RobolectricTestRunner.class)
public class IconAdsTest {
    private UnityPlayerActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        idle();
        UnityPlayer.MESSAGES.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int heard() {
        int n = UnityPlayer.MESSAGES.size();
        UnityPlayer.MESSAGES.clear();
        return n;
    }

    @SuppressWarnings("unchecked")
    private static IconManager ad(String id) throws Exception {
        Field f = NewbyearAdsManager.class.getDeclaredField("adsById");
        f.setAccessible(true);
        return ((Map<String, IconManager>) f.get(NewbyearAdsManager.getInstance())).get(id);
    }

    // Loads the config for one ad; its title is cleared because Icon parses the hidden ellipsize name "" (throws)
    private IconManager configure(String id) throws Exception {
        activity.acgf_setAdsNewbyearConfig("{\"\":{\"\":[{\"\":\"" + id + "\"}]}}");
        idle();
        IconManager ad = ad(id);
        ad.config.title = null;
        return ad;
    }

    @Test
    public void configBuildsAdWithItsCap() throws Exception {
        IconManager ad = configure("7");
        assertEquals("7", ad.config.id);
        assertEquals(7, ad.config.limitCount);
        assertEquals(7L, ad.config.limitSeconds);
        assertNotNull(ad.frequencyCap);
    }

    @Test
    public void showPutsIconOverGameAtItsPlaceAndReportsImpression() throws Exception {
        IconManager ad = configure("11");
        activity.acgf_newbyearShowIconAd("11", 10, 20, 100, 50);
        idle();
        Icon icon = ad.iconView;
        FrameLayout content = activity.findViewById(android.R.id.content);
        assertSame(content, ad.container.getParent());
        assertSame(ad.container, icon.getParent());
        assertEquals(100, icon.getLayoutParams().width);
        assertEquals(50, icon.getLayoutParams().height);
        assertEquals(10f, icon.getX(), 0f);
        assertEquals(20f, icon.getY(), 0f);
        assertEquals(1, heard());
        assertEquals(1, AppUtils.getInt(activity, "11", 0));
    }

    // the id "0" sets no cap and no window, so the icon may show again at once
    @Test
    public void showFromAnotherLiveActivityMovesTheIconThere() throws Exception {
        IconManager ad = configure("0");
        activity.acgf_newbyearShowIconAd("0", 0, 0, 60, 60);
        idle();
        UnityPlayerActivity next = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        next.acgf_newbyearShowIconAd("0", 0, 0, 60, 60);
        idle();
        assertSame(next.findViewById(android.R.id.content), ad.container.getParent());
        assertSame(ad.container, ad.iconView.getParent());
    }

    @Test
    public void hideRemovesIconAndCapStopsReshowWithinWindow() throws Exception {
        IconManager ad = configure("5");
        activity.acgf_newbyearShowIconAd("5", 0, 0, 60, 60);
        activity.acgf_newbyearHideIconAd("5");
        idle();
        assertNull(ad.iconView);
        assertNull(ad.container);
        heard();
        activity.acgf_newbyearShowIconAd("5", 0, 0, 60, 60);
        idle();
        assertNull(ad.iconView);
        assertEquals(0, heard());
    }

    @Test
    public void clickOpensTheUrlAndReachesUnity() throws Exception {
        IconManager ad = configure("9");
        ad.config.type = ""; // the hidden url type, as it reads at run time
        ad.config.url = "http://127.0.0.1/promo";
        activity.acgf_newbyearShowIconAd("9", 0, 0, 60, 60);
        idle();
        heard();
        ad.iconView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://127.0.0.1/promo", opened.getDataString());
        assertEquals(1, heard());
    }
}
