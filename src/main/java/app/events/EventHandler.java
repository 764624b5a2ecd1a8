/*
 * Single-method callback that receives an Event of any payload type.
 */
package app.events;

public interface EventHandler {
    void handleEvent(Event<?> event);
}
