/*
 * Converts between java.time.Duration and Kotlin's long-encoded duration by splitting the value
 * into whole seconds plus a nanosecond part.
 */
package app.time;

import kotlin.time.DurationMembers;
import kotlin.time.ExperimentalTime;

import kotlin.internal.InlineOnly;

import java.time.Duration;

import kotlin.SinceKotlin;

public final class DurationConversionsKt {
    @ExperimentalTime
    @InlineOnly
    @SinceKotlin(version = "1.3")
    private static final long javaToKotlinDuration(Duration javaDuration) {
        long seconds = javaDuration.getSeconds();
        // For example, 1.5 s gives 1 second plus 500,000,000 ns, and the two are summed into one
        // Kotlin duration.
        return DurationMembers.plus(DurationMembers.Companion.seconds(seconds), DurationMembers.Companion.nanoseconds(javaDuration.getNano()));
    }

    @ExperimentalTime
    @InlineOnly
    @SinceKotlin(version = "1.3")
    private static final Duration kotlinToJavaDuration(long kotlinDuration) {
        // Does the inverse split, into whole seconds and the leftover nanoseconds.
        return Duration.ofSeconds(DurationMembers.getInWholeSeconds(kotlinDuration), DurationMembers.getNanosecondsComponent(kotlinDuration));
    }
}
