package androidx.recyclerview.widget;

import android.view.View;

/**
 * Stands in for RecyclerView.LayoutManager under its R8 name (RecyclerView.LayoutManager extends
 * it). It tells the RecyclerView how many items go across (spans) and in which direction the
 * list runs; the RecyclerView places the items.
 */
public abstract class y0_2 {
    // The RecyclerView this manager is set on, or null.
    public RecyclerView recyclerView;

    // Items across the list (columns of a vertical list, rows of a horizontal one).
    public int getSpanCount() {
        return 1;
    }

    // 1 = vertical (LinearLayoutManager.VERTICAL), 0 = horizontal.
    public int getOrientation() {
        return 1;
    }

    // getItemCount: the number of items in the list's adapter, 0 without one.
    public int getItemCount() {
        return recyclerView == null || recyclerView.adapter == null ? 0 : recyclerView.adapter.getItemCount();
    }

    // getPosition: the adapter position of the item that holds the view, -1 if none.
    public static int M(View view) {
        return RecyclerView.M(view);
    }

    // findViewByPosition: the item view at the adapter position, or null.
    public View s(int position) {
        if (recyclerView == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    // onFocusSearchFailed: a view to focus when no neighbour was found in the direction; none here.
    public View b0(View focused, int direction, e1_2 recycler, k1_2 state) {
        return null;
    }

    // Lays the items out again, e.g. after a setting of the manager changed.
    public void requestLayout() {
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }
}
