package app.ads5;

import com.facebook.FacebookCallback;
import com.facebook.GraphRequest;
import com.facebook.share.Sharer;

/**
 * This class is used to get notified of a request completion.
 * For a graph request (see {@link #getCallback}) the listener is notified whenever the request completes.
 * For user content sharing (see {@link #getShareCallback}) the listener is notified only on success;
 * cancellation and errors are ignored.
 */
public class CompletionHandler {
	private GraphRequest.Callback mCallback;
	private FacebookCallback<Sharer.Result> shareCallback;


	public CompletionHandler(final CompletionListener listener) {
		mCallback = new CompletionCallbackAdapter(this, listener);
		shareCallback = new CompletionShareCallback(this, listener);
	}


	/**
	 * Gets the graph request callback object.
	 * @return graph callback object
	 */
	public GraphRequest.Callback getCallback() {
		return mCallback;
	}

	/**
	 * Gets the share dialog callback object.
	 * @return share callback object
	 */
	public FacebookCallback<Sharer.Result> getShareCallback() {
		return shareCallback;
	}

	public interface CompletionListener {
		void onComplete();
	}
}
