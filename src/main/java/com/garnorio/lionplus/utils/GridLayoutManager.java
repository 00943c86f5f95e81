/*
 * Changes RecyclerView's grid focus fallback. When the default search finds nothing, focus stays
 * put. Otherwise the target is worked out from the focused item's position and the key direction,
 * and the view at that position is returned. That view may be the focused item itself, or null if
 * that position is not laid out.
 */
package com.garnorio.lionplus.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {

    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final View onFocusSearchFailed(View focused, int direction, RecyclerView.Recycler recycler, RecyclerView.State state) {
        View nextCandidate = super.onFocusSearchFailed(focused, direction, recycler, state);
        if (nextCandidate == null) {
            return null;
        }
        // Adapter position of the focused item; the row and column maths below assume every item
        // takes exactly one span.
        int next = getPosition(focused);
        int spanCount = mSpanCount;
        int orientation = mOrientation;
        // Step one cell along a row, or a whole span across rows, depending on orientation
        int delta = 0;
        // Orientation values follow RecyclerView's constants, 1 for VERTICAL and 0 for HORIZONTAL.
        // Directions not listed, such as FOCUS_FORWARD, leave delta at 0, so the focused item's
        // own view comes back.
        switch (orientation) {
            case 1: { // vertical
                switch (direction) {
                    case View.FOCUS_LEFT:
                        delta = -1;
                        break;
                    case View.FOCUS_UP:
                        delta = -spanCount;
                        break;
                    case View.FOCUS_DOWN:
                        delta = spanCount;
                        break;
                    case View.FOCUS_RIGHT:
                        delta = 1;
                        break;
                }
                break;
            }
            case 0: { // horizontal
                switch (direction) {
                    case View.FOCUS_LEFT:
                        delta = -spanCount;
                        break;
                    case View.FOCUS_UP:
                        delta = -1;
                        break;
                    case View.FOCUS_DOWN:
                        delta = 1;
                        break;
                    case View.FOCUS_RIGHT:
                        delta = spanCount;
                        break;
                }
            }
        }

        // Steps of size one stay inside the current row or column. Example with spanCount 4:
        // position 7 is column 3, and moving right gives 4, which is not below 4, so focus stays
        // on 7. With spanCount 1, every step has size one and never moves.
        if (Math.abs(delta) == 1) {
            int column = next % spanCount;
            // Rejects steps that would wrap into the neighbouring row.
            if ((column + delta) >= 0 && (column + delta) < spanCount) {
                next += delta;
            }
        } else if ((next + delta) >= 0 && (next + delta) < getItemCount()) {
            // A step across rows moves only when it lands on an item of the list.
            next += delta;
        }
        // Returns null when the target position is not currently laid out.
        return findViewByPosition(next);
    }
}
