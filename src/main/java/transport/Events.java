/*
 * Class with a private constructor and no members, so it cannot be instantiated.
 */
package transport;

public final class Events {

    private Events() {
    }
}
