/*
 * A contract for crash reporting: encode and decode values (results may be null), accept a
 * possibly null Throwable, and flush.
 */
package crash.report;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ErrorReporter {
    @Nullable
    String encodeValueWithKey(@NonNull String key, @NonNull String value);

    void flush();

    void onError(@Nullable Throwable e);

    @Nullable
    String encodeValue(@NonNull String value);

    @Nullable
    String decodeValue(@NonNull String key);
}
