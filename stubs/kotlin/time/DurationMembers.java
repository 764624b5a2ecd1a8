// Stand-in for kotlin-stdlib's kotlin.time.Duration members whose JVM names Java cannot write
// (plus-LRDsOJo, getInWholeSeconds-impl, ...), under their Kotlin names: each one calls the real kotlin member.
package kotlin.time;

public final class DurationMembers {
    public static final Companion Companion = new Companion();

    private DurationMembers() {
    }

    private static Object call(String name, Class<?>[] types, Object... args) {
        try {
            return Duration.class.getMethod(name, types).invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }

    /** Duration + Duration. */
    public static long plus(long a, long b) {
        return (Long) call("plus-LRDsOJo", new Class<?>[]{long.class, long.class}, a, b);
    }

    /** Whole seconds of a duration. */
    public static long getInWholeSeconds(long duration) {
        return (Long) call("getInWholeSeconds-impl", new Class<?>[]{long.class}, duration);
    }

    /** Nanoseconds part of a duration. */
    public static int getNanosecondsComponent(long duration) {
        return (Integer) call("getNanosecondsComponent-impl", new Class<?>[]{long.class}, duration);
    }

    public static final class Companion {
        private Companion() {
        }

        /** Duration of the given seconds. */
        public long seconds(long seconds) {
            return DurationKt.toDuration(seconds, DurationUnit.SECONDS);
        }

        /** Duration of the given nanoseconds. */
        public long nanoseconds(int nanoseconds) {
            return DurationKt.toDuration(nanoseconds, DurationUnit.NANOSECONDS);
        }
    }
}
