package app.ads5;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

/**
 * This class is a simple observer to get notified of a graph request completion (whatever its error level).
 */
public class ResultCallbackWrapper {
	private GraphRequest.Callback mCallback;


	public ResultCallbackWrapper(final ResultListener listener) {
		mCallback = new ForwardingCallback(this, listener);
	}


	/**
	 * Gets the graph request callback object.
	 * @return graph callback object
	 */
	public GraphRequest.Callback getCallback() {
		return mCallback;
	}

	/**
	 * Graph request completion listener.
	 */
	public interface ResultListener {
		/**
		 * Callback that is triggered on completion of the associated graph request.
		 * @param responseObject the graph response
		 */
		void onResult(GraphResponse responseObject);
	}
}
