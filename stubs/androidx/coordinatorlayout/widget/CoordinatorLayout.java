package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import layout.CoordinatorParams;

/**
 * Stands in for androidx CoordinatorLayout as the files use it: a FrameLayout whose children carry
 * CoordinatorParams, and the two fields the insets listener writes.
 */
public class CoordinatorLayout extends FrameLayout {
    // The window insets last applied.
    public Object mLastInsets;
    // A top inset is present.
    public boolean mDrawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // CoordinatorLayout.Behavior: acts for a child; here it only takes the window insets.
    public abstract static class Behavior {
        // Returns the insets left for the children after this behavior's part.
        public view.WindowInsetsWrapper onApplyWindowInsets(CoordinatorLayout parent, android.view.View child, view.WindowInsetsWrapper insets) {
            return insets;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof CoordinatorParams;
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new CoordinatorParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new CoordinatorParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new CoordinatorParams(p);
    }
}
