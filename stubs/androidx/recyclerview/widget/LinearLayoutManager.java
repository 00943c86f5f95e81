package androidx.recyclerview.widget;

import android.view.View;

/**
 * Stands in for androidx LinearLayoutManager: one item across, vertical or horizontal.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    // mOrientation
    public int mOrientation = VERTICAL;

    @Override
    public int getOrientation() {
        return mOrientation;
    }

    // onFocusSearchFailed: every item is laid out, so nothing more can be filled in; along the
    // list's direction the answer is the item closest to that end, across it there is none.
    @Override
    public View onFocusSearchFailed(View focused, int direction, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (recyclerView == null || recyclerView.getChildCount() == 0) {
            return null;
        }
        boolean vertical = mOrientation == VERTICAL;
        int last = recyclerView.getChildCount() - 1;
        switch (direction) {
            case View.FOCUS_BACKWARD:
                return recyclerView.getChildAt(0);
            case View.FOCUS_FORWARD:
                return recyclerView.getChildAt(last);
            case View.FOCUS_UP:
                return vertical ? recyclerView.getChildAt(0) : null;
            case View.FOCUS_DOWN:
                return vertical ? recyclerView.getChildAt(last) : null;
            case View.FOCUS_LEFT:
                return vertical ? null : recyclerView.getChildAt(0);
            case View.FOCUS_RIGHT:
                return vertical ? null : recyclerView.getChildAt(last);
            default:
                return null;
        }
    }
}
