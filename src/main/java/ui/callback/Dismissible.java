/*
 * Single callback for reacting when something is dismissed.
 */
package ui.callback;

public interface Dismissible {
    void onDismissed();
}
