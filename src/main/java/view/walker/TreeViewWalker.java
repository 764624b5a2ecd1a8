/*
 * Walker that visits the direct children of a view group, passing itself as the walker so a
 * visitor can recurse, and reports a view's on-screen rectangle as its view info. Children go in
 * child-index order, or grouped by ascending z when clipping is requested on API 21 and above.
 */
package view.walker;

import util.JsonUtils;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Implementation of {@link ViewWalker} that hands each child of a view group to the visitor.
 */
public class TreeViewWalker implements ViewWalker {
    /**
     * Scratch buffer reused by every getViewInfo call on this instance, so concurrent calls would
     * share it.
     */
    private final int[] screenLocation = new int[2];

    private void walkChildren(
            final ViewGroup viewGroup,
            final JSONObject info,
            final ViewVisitor visitor,
            final boolean allowLayers) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            visitor.visit(viewGroup.getChildAt(i), this, info, allowLayers);
        }
    }

    @TargetApi(21)
    private void walkSortedByZ(
            final ViewGroup viewGroup,
            final JSONObject info,
            final ViewVisitor visitor,
            final boolean allowLayers) {
        // Groups children by boxed Float z; each group keeps child-index order. Example: children
        // at z 4, 0, 4 give {4: [c0, c2], 0: [c1]}, sorted keys [0, 4], so the visits run c1, c0,
        // c2.
        HashMap<Float, ArrayList<View>> zMap = new HashMap<>();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            ArrayList<View> children = zMap.get(child.getZ());
            if (children == null) {
                children = new ArrayList<>();
                zMap.put(child.getZ(), children);
            }
            children.add(child);
        }
        ArrayList<Float> zOrder = new ArrayList<>(zMap.keySet());
        Collections.sort(zOrder);
        for (Float z : zOrder) {
            ArrayList<View> children = zMap.get(z);
            for (View child : children) {
                visitor.visit(child, this, info, allowLayers);
            }
        }
    }

    @Override
    public JSONObject getViewInfo(View view) {
        // A null view yields a zero rectangle instead of throwing.
        if (view == null) {
            return JsonUtils.createViewInfo(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        view.getLocationOnScreen(screenLocation);
        // x and y are the screen coordinates of the top-left corner; width and height are the
        // laid-out size.
        return JsonUtils.createViewInfo(screenLocation[0], screenLocation[1], width, height);
    }

    @Override
    public void walk(
            View view,
            JSONObject parentContext,
            ViewVisitor visitor,
            boolean clip,
            boolean allowLayers) {
        // Views that are not groups have no children, so nothing is visited.
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        if (clip && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            walkSortedByZ(group, parentContext, visitor, allowLayers);
        } else {
            walkChildren(group, parentContext, visitor, allowLayers);
        }
    }
}
