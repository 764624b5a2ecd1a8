/*
 * Resetter for pooled objects needing no cleanup; reset changes nothing.
 */
package pool;

import androidx.annotation.NonNull;

class NoOpResetter implements ObjectPools.Resetter<Object> {
    @Override
    public void reset(@NonNull Object object) {
        // Do nothing.
    }
}
