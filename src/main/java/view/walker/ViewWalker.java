package view.walker;

import android.view.View;

import org.json.JSONObject;

/**
 * Interface for view walking implementations.
 * This interface defines the contract for classes that traverse view hierarchies.
 */
public interface ViewWalker {

    void walk(
            final View root,
            final JSONObject parentContext,
            final ViewVisitor visitor,
            final boolean clip,
            final boolean allowLayers);
    
    JSONObject getViewInfo(View view);

    /**
     * Interface used to visit {@link View}s.
     */
    interface ViewVisitor {

        void visit(
                View view,
                ViewWalker walker,
                JSONObject parentContext,
                boolean allowLayers);
    }
}
