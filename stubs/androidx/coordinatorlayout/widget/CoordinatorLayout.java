package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stands in for androidx CoordinatorLayout as the files use it: a FrameLayout whose children carry
 * LayoutParams, and the two fields the insets listener writes.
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
        public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout parent, android.view.View child, androidx.core.view.WindowInsetsCompat insets) {
            return insets;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    /**
     * Stands in for CoordinatorLayout.LayoutParams: a child's layout parameters with its behavior.
     */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        // The child's CoordinatorLayout.Behavior, or null when it has none.
        public Behavior mBehavior;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
