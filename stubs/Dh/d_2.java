// Stand-in for kotlin-stdlib's kotlin.time.Duration members whose JVM names Java cannot write
// (plus-LRDsOJo, getInWholeSeconds-impl, ...): each one calls the real kotlin member.
package Dh;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class d_2 {
    public static final Companion Companion = new Companion();

    private d_2() {
    }

    private static Object call(String name, Class<?>[] types, Object... args) {
        try {
            return Duration.class.getMethod(name, types).invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }

    /** Duration + Duration. */
    public static long sa(long a, long b) {
        return (Long) call("plus-LRDsOJo", new Class<?>[]{long.class, long.class}, a, b);
    }

    /** Whole seconds of a duration. */
    public static long bf(long duration) {
        return (Long) call("getInWholeSeconds-impl", new Class<?>[]{long.class}, duration);
    }

    /** Nanoseconds part of a duration. */
    public static int df(long duration) {
        return (Integer) call("getNanosecondsComponent-impl", new Class<?>[]{long.class}, duration);
    }

    public static final class Companion {
        private Companion() {
        }

        /** Duration of the given seconds. */
        public long Le(long seconds) {
            return DurationKt.toDuration(seconds, DurationUnit.SECONDS);
        }

        /** Duration of the given nanoseconds. */
        public long Wl(int nanoseconds) {
            return DurationKt.toDuration(nanoseconds, DurationUnit.NANOSECONDS);
        }
    }
}
