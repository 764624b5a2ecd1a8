/*
 * Two pool kinds are checked. A thread-safe list pool clears each list when it is released and
 * hands the same instance back. A simple pool with capacity 1 keeps one released object, refuses
 * the next and returns the kept one on the following acquire.
 */
package pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class ObjectPoolsTest {
    @Test
    public void releasedListsComeBackEmptied() {
        ObjectPools.Pool<List<String>> pool = ObjectPools.threadSafeList();
        List<String> list = pool.acquire();
        list.add("x");
        assertTrue(pool.release(list));
        List<String> again = pool.acquire();
        // The pool gives back the very same list, now emptied.
        assertSame(list, again);
        assertEquals(0, again.size());
    }

    @Test
    public void fullPoolDropsReleased() {
        // With nothing pooled, both acquires come from the StringBuilder::new factory, so first
        // and second are two different builders.
        ObjectPools.Pool<StringBuilder> pool = ObjectPools.simple(1, StringBuilder::new);
        StringBuilder first = pool.acquire();
        StringBuilder second = pool.acquire();
        assertTrue(pool.release(first));
        // The single slot is already taken by first, so second is dropped and release answers
        // false.
        assertFalse(pool.release(second));
        assertSame(first, pool.acquire());
    }
}
