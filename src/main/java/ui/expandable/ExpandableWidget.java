package ui.expandable;

import androidx.annotation.IdRes;

/**
 * An {@link Expandable} that also keeps a hint to the id of its expanded component.
 */
public interface ExpandableWidget extends Expandable {
    /**
     * Sets the id of the expanded component this ExpandableWidget prefers.
     */
    void setExpandedComponentIdHint(@IdRes int expandedComponentIdHint);

    /**
     * Returns the id of the expanded component this ExpandableWidget prefers.
     */
    @IdRes
    int getExpandedComponentIdHint();
}
