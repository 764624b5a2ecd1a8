// Stand-in for androidx.coordinatorlayout's CoordinatorLayout (AAR only): a FrameLayout whose children may carry a
// Behavior; when a view reports a change, the behaviors of the children that depend on it hear of it.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    public void dispatchDependentViewsChanged(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (child != view && params instanceof LayoutParams) {
                Behavior behavior = ((LayoutParams) params).behavior;
                if (behavior != null && behavior.layoutDependsOn(this, child, view)) {
                    behavior.onDependentViewChanged(this, child, view);
                }
            }
        }
    }

    public abstract static class Behavior<V extends View> {
        public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        public boolean onDependentViewChanged(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        Behavior behavior;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public void setBehavior(Behavior behavior) {
            this.behavior = behavior;
        }
    }
}
