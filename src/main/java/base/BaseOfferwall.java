/*
 * Subclasses supply init and show. showLoading and hideLoading are meant to bracket a wall's load,
 * and the loading field tracks the single spinner that may be on screen.
 */
package base;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

// Base of the offerwalls: the activity they open in, and a spinner shown while a wall loads.
public abstract class BaseOfferwall {
    protected Activity activity;
    private ProgressBar loading;

    public BaseOfferwall(Activity activity) {
        this.activity = activity;
    }

    public abstract void init();

    public abstract void show();

    /**
     * A second call while the spinner is shown adds nothing. The spinner is added over the
     * activity's content, centered.
     */
    public void showLoading() {
        if (loading != null) {
            return;
        }
        loading = new ProgressBar(activity);
        activity.addContentView(loading, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Detaches the spinner from its current parent, if any, and clears the field so the next
     * showLoading adds a new one.
     */
    public void hideLoading() {
        if (loading == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) loading.getParent();
        if (parent != null) {
            parent.removeView(loading);
        }
        loading = null;
    }
}
