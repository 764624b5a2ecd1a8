package ui.expandable;

/**
 * An interface for views that can be expanded or collapsed to reveal some hidden content.
 */
public interface Expandable {
    /** Change whether or not to display the expanded content of this ExpandableWidget. */
    boolean setExpanded(boolean expanded);

    /** Returns if this ExpandableWidget is expanded or not. */
    boolean isExpanded();
}
