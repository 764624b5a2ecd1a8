/*
 * Top-level walker that gathers the distinct root views of the visible ad views held by the
 * registry, ordered by ascending z, and visits each with the delegate walker so the visitor can
 * continue into their children. Its own view info is always a zero rectangle.
 */
package view.walker;

import registry.AdSessionRegistry;
import util.JsonUtils;
import util.ViewUtils;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONObject;

/**
 * Entry point to the view traversal process.
 * This implementation collects the root views of the registered ad sessions' views
 * and hands each of them to the visitor together with another walker.
 */
public class RootViewWalker implements ViewWalker {
    private final ViewWalker delegate;

    public RootViewWalker(final ViewWalker delegate) {
        this.delegate = delegate;
    }

    @NonNull
    ArrayList<View> getRootViews() {
        ArrayList<View> result = new ArrayList<>();
        AdSessionRegistry om = AdSessionRegistry.getInstance();
        // A null registry instance leaves the list empty, so walk visits nothing.
        if (om != null) {
            Collection<com.iab.omid.library.pubnativenet.adsession.AdSession> sessions = om.getAdSessions();
            // Sizing hint only; the map holds at most one entry per session.
            int capacity = 3 + sessions.size() * 2;
            // Identity map: roots are deduplicated by reference rather than equals, so several
            // sessions in one window yield that root once.
            IdentityHashMap<View, View> rootViews = new IdentityHashMap<>(capacity);
            for (com.iab.omid.library.pubnativenet.adsession.AdSession session : sessions) {
                View sessionView = session.getAdView();
                if (sessionView != null && ViewUtils.isVisible(sessionView)) {
                    View root = sessionView.getRootView();
                    if (root != null && !rootViews.containsKey(root)) {
                        rootViews.put(root, root);
                        // Keep the list ordered by z
                        float rootZ = ViewUtils.getZ(root);
                        // Insertion from the end, stepping left past every root with strictly
                        // greater z, so equal z keeps registry order. Example: list z [0, 2], new
                        // z 1 gives index 2 then 1, so the list becomes [0, 1, 2].
                        int index = result.size();
                        while (index > 0 && ViewUtils.getZ(result.get(index - 1)) > rootZ)
                            index--;
                        result.add(index, root);
                    }
                }
            }

        }

        return result;
    }

    @Override
    public void walk(View root, JSONObject parentContext, ViewVisitor visitor,
            boolean clip, boolean allowLayers) {
        for (View rootView : getRootViews()) {
            // The root and clip arguments are not used here; parentContext and allowLayers pass to
            // each visit.
            visitor.visit(rootView, delegate, parentContext, allowLayers);
        }
    }

    @Override
    public JSONObject getViewInfo(View rootView) {
        return JsonUtils.createViewInfo(0, 0, 0, 0);
    }
}
