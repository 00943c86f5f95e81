package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stands in for androidx GridLayoutManager: a LinearLayoutManager with several items across.
 */
public class GridLayoutManager extends LinearLayoutManager {
    // A static default the files read and never use.
    public static final Object P = new Object();

    public int mSpanCount = 1;

    public GridLayoutManager(int spanCount) {
        this.mSpanCount = Math.max(1, spanCount);
    }

    // XML constructor: spanCount and orientation come from the app: attributes when given.
    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs != null) {
            String ns = "http://schemas.android.com/apk/res-auto";
            this.mSpanCount = Math.max(1, attrs.getAttributeIntValue(ns, "spanCount", 1));
            this.mOrientation = attrs.getAttributeIntValue(ns, "orientation", VERTICAL);
        }
    }

    @Override
    public int getSpanCount() {
        return mSpanCount;
    }

    // onFocusSearchFailed across the spans (lib helper): the neighbour in the same row, if any.
    @Override
    public android.view.View onFocusSearchFailed(android.view.View focused, int direction, RecyclerView.Recycler recycler, RecyclerView.State state) {
        android.view.View found = super.onFocusSearchFailed(focused, direction, recycler, state);
        boolean back = direction == android.view.View.FOCUS_LEFT || direction == android.view.View.FOCUS_UP;
        boolean horizontalKey = direction == android.view.View.FOCUS_LEFT || direction == android.view.View.FOCUS_RIGHT;
        boolean across = mOrientation == VERTICAL ? horizontalKey : !horizontalKey;
        if (found != null || !across) {
            return found;
        }
        int position = getPosition(focused);
        int next = position + (back ? -1 : 1);
        return next >= 0 && next / mSpanCount == position / mSpanCount ? findViewByPosition(next) : null;
    }
}
