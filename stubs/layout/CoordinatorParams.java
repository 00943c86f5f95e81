package layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stands in for CoordinatorLayout.LayoutParams: a child's layout parameters with its behavior.
 */
public class CoordinatorParams extends FrameLayout.LayoutParams {
    // The child's CoordinatorLayout.Behavior, or null when it has none.
    public androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior behavior;

    public CoordinatorParams(int width, int height) {
        super(width, height);
    }

    public CoordinatorParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public CoordinatorParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
