/*
 * Passes each completed graph response, successful or failed, unchanged to the wrapper's
 * ResultListener.
 */
package app.ads5;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

class ForwardingCallback implements GraphRequest.Callback {
	final ResultCallbackWrapper wrapper;
	final ResultCallbackWrapper.ResultListener delegate;

	ForwardingCallback(ResultCallbackWrapper wrapper, ResultCallbackWrapper.ResultListener delegate) {
		this.wrapper = wrapper;
		this.delegate = delegate;
	}

	@Override
	public void onCompleted(GraphResponse response) {
		// There is no error check here, so the listener must inspect the response itself.
		delegate.onResult(response);
	}
}
