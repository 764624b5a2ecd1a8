/*
 * Contract for adding and removing subscribers for each event class, and one subscribe overload
 * also takes an Executor.
 */
package app.events;

import java.util.concurrent.Executor;

public interface EventBus {
    <T> void subscribe(Class<T> eventType, Subscriber<? super T> subscriber);

    <T> void subscribe(Class<T> eventType, Executor executor, Subscriber<? super T> subscriber);

    <T> void unsubscribe(Class<T> eventType, Subscriber<? super T> subscriber);
}
