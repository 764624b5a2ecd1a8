// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (an AAR): lays its children out by the
// constraints used here (edges to the parent or to a sibling), turned into RelativeLayout rules.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class ConstraintLayout extends RelativeLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Constraints become RelativeLayout rules only here, at addView, and rightToLeft or
        // topToBottom against PARENT_ID is dropped; ConstraintLayout supports both.
        if (params instanceof LayoutParams) {
            LayoutParams lp = (LayoutParams) params;
            rule(lp, lp.leftToLeft, ALIGN_PARENT_LEFT, ALIGN_LEFT);
            rule(lp, lp.rightToRight, ALIGN_PARENT_RIGHT, ALIGN_RIGHT);
            rule(lp, lp.rightToLeft, -1, LEFT_OF);
            rule(lp, lp.topToTop, ALIGN_PARENT_TOP, ALIGN_TOP);
            rule(lp, lp.bottomToBottom, ALIGN_PARENT_BOTTOM, ALIGN_BOTTOM);
            rule(lp, lp.topToBottom, -1, BELOW);
        }
        super.addView(child, index, params);
    }

    private static void rule(LayoutParams lp, int target, int parentVerb, int siblingVerb) {
        if (target == LayoutParams.PARENT_ID && parentVerb >= 0) {
            lp.addRule(parentVerb);
        } else if (target > 0) {
            lp.addRule(siblingVerb, target);
        }
    }

    public static class LayoutParams extends RelativeLayout.LayoutParams {
        public static final int PARENT_ID = 0;
        public static final int UNSET = -1;

        public int leftToLeft = UNSET;
        public int rightToRight = UNSET;
        public int rightToLeft = UNSET;
        public int topToTop = UNSET;
        public int bottomToBottom = UNSET;
        public int topToBottom = UNSET;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
