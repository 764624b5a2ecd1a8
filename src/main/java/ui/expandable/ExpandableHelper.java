package ui.expandable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A class designed to manage the state of an {@link Expandable} view.
 */
public final class ExpandableHelper {
    @NonNull
    private final View widget;
    @IdRes
    private int expandedIdHint = 0;
    private boolean expanded = false;

    /**
     * Construct an ExpandableHelper to manage this view.
     */
    public ExpandableHelper(Expandable expandable) {
        this.widget = (View) expandable;
    }

    /**
     * Let dependent {@link CoordinatorLayout.Behavior} know
     * that we've updated.
     */
    private void notifyDependents() {
        ViewParent vp = widget.getParent();
        if (vp instanceof CoordinatorLayout) {
            ((CoordinatorLayout) vp).dispatchDependentViewsChanged(widget);
        }
    }

    /**
     * Save the expanded state of this view in order to preserve the state through lifecycle.
     */
    @NonNull
    public Bundle onSaveInstanceState() {
        Bundle on = new Bundle();
        on.putBoolean("expanded", this.expanded);
        on.putInt("expandedComponentIdHint", this.expandedIdHint);
        return on;
    }

    /** Restore the expanded state of this view from the instanceState. */
    public void onRestoreInstanceState(@NonNull Bundle state) {
        this.expanded = state.getBoolean("expanded", false);
        this.expandedIdHint = state.getInt("expandedComponentIdHint", 0);
        if (this.expanded) {
            notifyDependents();
        }
    }

    /** Set whether this ExpandableWidget is expanded; returns true if the state changed. */
    public boolean setExpanded(boolean expanded) {
        if (this.expanded != expanded) {
            this.expanded = expanded;
            notifyDependents();
            return true;
        }

        return false;
    }

    /**
     * Returns whether this ExpandableWidget is in the expanded state.
     */
    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Set the expanded component id that this ExpandableWidget prefers, if it has one.
     */
    public void setExpandedComponentIdHint(@IdRes int expandedComponentIdHint) {
        this.expandedIdHint = expandedComponentIdHint;
    }


    /**
     * Get the expanded component id that this ExpandableWidget prefers, if it has one.
     */
    @IdRes
    public int getExpandedComponentIdHint() {
        return expandedIdHint;
    }
}
