/*
 * Reports the outcome of AdManager.init, which NetworkAdapter.initialize starts, to MAX's
 * completion listener. A failure becomes INITIALIZED_FAILURE with the network's message, and a
 * success becomes INITIALIZED_SUCCESS. Either callback does nothing when the listener is null.
 */
package adapter;

import androidx.annotation.NonNull;
import com.applovin.mediation.adapter.MaxAdapter;

import com.rad.AdError;
import com.rad.AdManager;

import kotlin.jvm.internal.Intrinsics;

public final class InitCallback implements AdManager.InitListener {
    /**
     * The MAX completion listener passed into initialize; it may be null.
     */
    final MaxAdapter.OnCompletionListener listener;

    InitCallback(MaxAdapter.OnCompletionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onInitFailed(@NonNull AdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        MaxAdapter.OnCompletionListener onCompletionListener = listener;
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_FAILURE, error.getMsg());
        }
    }

    @Override
    public void onInitSucceeded() {
        MaxAdapter.OnCompletionListener onCompletionListener = listener;
        if (onCompletionListener != null) {
            // A success has no message to pass, so an empty string goes with the status.
            onCompletionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS, "");
        }
    }
}
