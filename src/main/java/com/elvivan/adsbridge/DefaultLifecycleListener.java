/*
 * Concrete listener that keeps all of LifecycleListener's empty callbacks, ignoring every event.
 */
package com.elvivan.adsbridge;

public class DefaultLifecycleListener extends LifecycleListener {
}
