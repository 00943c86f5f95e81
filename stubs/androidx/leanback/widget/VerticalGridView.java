package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stands in for leanback's VerticalGridView: a vertical RecyclerView with its own column layout
 * (not a recyclerview GridLayoutManager), set by setNumColumns.
 */
public class VerticalGridView extends RecyclerView {
    public final ColumnLayout columnLayout = new ColumnLayout();

    public VerticalGridView(Context context) {
        this(context, null);
    }

    public VerticalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(columnLayout);
    }

    public void setNumColumns(int numColumns) {
        columnLayout.columns = Math.max(1, numColumns);
        requestLayout();
    }

    /**
     * The grid's own layout: a number of columns, running vertically.
     */
    public static class ColumnLayout extends RecyclerView.LayoutManager {
        public int columns = 1;

        @Override
        public int getSpanCount() {
            return columns;
        }
    }
}
