/*
 * Bridges share dialog outcomes to a CompletionListener. Only a successful share calls onComplete;
 * cancel and error outcomes reach no one.
 */
package app.ads5;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

class CompletionShareCallback implements FacebookCallback<Sharer.Result> {
	final CompletionHandler handler;
	final CompletionHandler.CompletionListener listener;

	CompletionShareCallback(CompletionHandler handler, CompletionHandler.CompletionListener listener) {
		this.handler = handler;
		this.listener = listener;
	}

	@Override
	public void onSuccess(Sharer.Result result) {
		// The share result is discarded because the listener takes no argument.
		listener.onComplete();
	}

	@Override
	public void onCancel() {
		// not handled
	}

	@Override
	public void onError(FacebookException error) {
		// not handled
	}
}
