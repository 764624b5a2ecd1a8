/*
 * Callback for a failed send; the exception passed in may be null.
 */
package transport;

import androidx.annotation.Nullable;

public interface TransportFailureListener {
    public void onFailure(@Nullable Exception e);
}
