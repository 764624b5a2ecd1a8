package app.time;

import Dh.d_2;
import kotlin.time.ExperimentalTime;

import kotlin.internal.InlineOnly;

import java.time.Duration;

import kotlin.SinceKotlin;

public final class DurationConversionsKt {
    @ExperimentalTime
    @InlineOnly
    @SinceKotlin(version = "1.3")
    private static final long javaToKotlinDuration(Duration $this$toKotlinDuration) {
        long seconds = $this$toKotlinDuration.getSeconds();
        return d_2.sa(d_2.Companion.Le(seconds), d_2.Companion.Wl($this$toKotlinDuration.getNano()));
    }

    @ExperimentalTime
    @InlineOnly
    @SinceKotlin(version = "1.3")
    private static final Duration kotlinToJavaDuration(long $this$toJavaDuration) {
        Duration duration = Duration.ofSeconds(d_2.bf($this$toJavaDuration), d_2.df($this$toJavaDuration));
        return duration;
    }
}
