/*
 * Turns each graph request completion into one onComplete call on the wrapped listener.
 */
package app.ads5;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

class CompletionCallbackAdapter implements GraphRequest.Callback {
	final CompletionHandler handler;
	final CompletionHandler.CompletionListener listener;

	CompletionCallbackAdapter(CompletionHandler handler, CompletionHandler.CompletionListener listener) {
		this.handler = handler;
		this.listener = listener;
	}

	@Override
	public void onCompleted(GraphResponse response) {
		// The response is not inspected, so a failed request also triggers onComplete.
		listener.onComplete();
	}
}
