/*
 * Sets up an activity whose content frame holds one ad view and starts an ad session on that view.
 * It records what the root walker visits and which walker it passes on, then asks the tree walker
 * for the frame's direct children.
 */
package view.walker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.iab.omid.library.pubnativenet.adsession.AdSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The root walker visits the root view of each started ad session's visible view, handing on the tree walker,
// which visits a group's children.
@RunWith(RobolectricTestRunner.class)
public class ViewWalkerTest {
    @Test
    public void walksFromAdSessionRootToChildren() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        View ad = new View(activity);
        content.addView(ad);
        activity.setContentView(content);
        content.getViewRootImpl().dispatchAppVisibility(true); // the window manager's "app visible"
        // Runs the work queued on Robolectric's main looper, so the visibility dispatch is handled
        // before the session is created.
        shadowOf(Looper.getMainLooper()).idle();
        AdSession session = new AdSession(ad);
        session.start();
        ViewWalkers walkers = new ViewWalkers();
        List<View> visited = new ArrayList<>();
        List<ViewWalker> handedOn = new ArrayList<>();
        try {
            walkers.getRootWalker().walk(null, new JSONObject(), (view, walker, ctx, layers) -> {
                visited.add(view);
                handedOn.add(walker);
            }, false, false);
        } finally {
            // The session is finished in finally, so it ends even when walk throws.
            session.finish();
        }
        assertEquals(1, visited.size());
        // The visited view is the ad's root view, not the ad itself.
        assertSame(ad.getRootView(), visited.get(0));
        assertSame(walkers.getTreeWalker(), handedOn.get(0));

        List<View> children = new ArrayList<>();
        // Given the content frame, the tree walker reports its single child, the ad view.
        walkers.getTreeWalker().walk(content, null, (view, walker, ctx, layers) -> children.add(view), true, false);
        assertEquals(1, children.size());
        assertSame(ad, children.get(0));
    }
}
