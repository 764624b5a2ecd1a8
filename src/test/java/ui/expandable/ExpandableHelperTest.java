/*
 * Builds a CoordinatorLayout holding two Widgets, each forwarding Expandable to its own
 * ExpandableHelper, plus a plain view whose Behavior counts notifications. It then checks that
 * count after an expand, a repeated expand, and a state restore that copies the expanded flag and
 * the component id hint from one widget to the other.
 */
package ui.expandable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// A state change of the expandable view, or a restored expanded state, tells the views that depend on it.
@RunWith(RobolectricTestRunner.class)
public class ExpandableHelperTest {
    /**
     * The helper is built with the widget itself, so it can reach the widget's parent when it has
     * to report a change.
     */
    static final class Widget extends View implements Expandable {
        final ExpandableHelper helper = new ExpandableHelper(this);

        Widget(Context context) {
            super(context);
        }

        @Override
        public boolean setExpanded(boolean expanded) {
            return helper.setExpanded(expanded);
        }

        @Override
        public boolean isExpanded() {
            return helper.isExpanded();
        }
    }

    @Test
    public void expandingNotifiesDependents() {
        Context context = RuntimeEnvironment.getApplication();
        CoordinatorLayout parent = new CoordinatorLayout(context);
        Widget widget = new Widget(context);
        Widget restored = new Widget(context);
        // A one-element array lets the anonymous Behavior increment a count owned by the test
        // method, whose locals must stay effectively final.
        int[] heard = {0};
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(10, 10);
        params.setBehavior(new CoordinatorLayout.Behavior<View>() {
            @Override
            public boolean layoutDependsOn(CoordinatorLayout p, View child, View dependency) {
                return dependency instanceof Widget;
            }

            @Override
            public boolean onDependentViewChanged(CoordinatorLayout p, View child, View dependency) {
                heard[0]++;
                return true;
            }
        });
        parent.addView(widget);
        parent.addView(restored);
        // Only this third child carries the counting Behavior; the two widgets get default params,
        // so they never hear of each other's changes.
        parent.addView(new View(context), params);

        assertTrue(widget.setExpanded(true));
        // Asking for the state already held returns false and sends no notification, which is why
        // the count is still 1.
        assertFalse(widget.setExpanded(true));
        assertEquals(1, heard[0]);

        widget.helper.setExpandedComponentIdHint(5);
        // The saved state carries both the expanded flag and the hint of 5. Restoring it expands
        // the second widget, which notifies once more and brings the count to 2.
        restored.helper.onRestoreInstanceState(widget.helper.onSaveInstanceState());
        assertTrue(restored.isExpanded());
        assertEquals(5, restored.helper.getExpandedComponentIdHint());
        assertEquals(2, heard[0]);
    }
}
