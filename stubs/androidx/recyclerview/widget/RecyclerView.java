package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for androidx RecyclerView: a small working list. It creates and binds one ViewHolder
 * per adapter item (no recycling), re-binds on the adapter's notify calls, places the items in
 * rows of getSpanCount() cells (vertical) or columns (horizontal), and scrolls so that the focused
 * item or the item asked for by scrollToPosition is in view.
 */
public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;

    public Adapter adapter;
    public LayoutManager layout;
    public final List<ItemDecoration> decorations = new ArrayList<>();
    // One holder per item, in adapter order; child i of this view is holders.get(i).itemView.
    public final List<ViewHolder> holders = new ArrayList<>();
    public final Recycler recycler = new Recycler();
    public final State state = new State();
    // Slot of each item in content coordinates (decorations and margins included).
    public final List<Rect> slots = new ArrayList<>();
    // Length of the content along the scroll direction.
    public int contentLength;
    // Position asked for by scrollToPosition before the next layout, or NO_POSITION.
    public int pendingPosition = NO_POSITION;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // As the real list: items take focus first, the list itself only when it has none.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setFocusableInTouchMode(true);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.attached.remove(this);
        }
        removeAllViews();
        holders.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attached.add(this);
        }
        sync();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        if (this.layout != null) {
            this.layout.recyclerView = null;
        }
        this.layout = layoutManager;
        if (layoutManager != null) {
            layoutManager.recyclerView = this;
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    // Brings the item into view now, or at the next layout if one is pending.
    public void scrollToPosition(int position) {
        pendingPosition = position;
        if (isLaidOut() && !isLayoutRequested()) {
            applyPendingPosition();
        } else {
            requestLayout();
        }
    }

    // A static, as the files call it: the adapter position of the item holding the view.
    public static int getChildAdapterPosition(View view) {
        View v = view;
        while (v != null) {
            ViewParent parent = v.getParent();
            if (parent instanceof RecyclerView && v.getLayoutParams() instanceof LayoutParams) {
                ViewHolder holder = ((LayoutParams) v.getLayoutParams()).holder;
                return holder == null ? NO_POSITION : holder.position;
            }
            v = parent instanceof View ? (View) parent : null;
        }
        return NO_POSITION;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    // The direct child (item view) that contains the view, or null.
    public View findContainingItemView(View view) {
        View v = view;
        while (v != null && v.getParent() != this) {
            ViewParent parent = v.getParent();
            v = parent instanceof View ? (View) parent : null;
        }
        return v;
    }

    // Brings the children in line with the adapter: a holder per item, each bound to its position.
    // Holders already made are kept and re-bound, so focus stays where it was.
    public void sync() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            ViewHolder holder = i < holders.size() ? holders.get(i) : null;
            if (holder == null) {
                holder = adapter.onCreateViewHolder(this, 0);
                holders.add(holder);
                addView(holder.itemView, i);
                ((LayoutParams) holder.itemView.getLayoutParams()).holder = holder;
            }
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
        }
        // Items that are gone lose their views.
        while (holders.size() > count) {
            int last = holders.size() - 1;
            holders.remove(last).position = NO_POSITION;
            removeViewAt(last);
        }
        requestLayout();
        invalidate();
    }

    public boolean isVertical() {
        return layout == null || layout.getOrientation() == LinearLayoutManager.VERTICAL;
    }

    public int spans() {
        return layout == null ? 1 : Math.max(1, layout.getSpanCount());
    }

    // The decorations' offsets around one item.
    public Rect offsetsOf(View child) {
        Rect total = new Rect();
        Rect one = new Rect();
        for (ItemDecoration decoration : decorations) {
            one.set(0, 0, 0, 0);
            decoration.getItemOffsets(one, child, this, state);
            total.left += one.left;
            total.top += one.top;
            total.right += one.right;
            total.bottom += one.bottom;
        }
        return total;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = isVertical();
        int spans = spans();
        int crossSpec = vertical ? widthSpec : heightSpec;
        int crossMode = MeasureSpec.getMode(crossSpec);
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int cell = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding) / spans;
        int count = getChildCount();
        int[] lengths = new int[count];
        int[] breadths = new int[count];
        int widest = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect o = offsetsOf(child);
            lp.decor.set(o);
            int hPad = o.left + o.right + lp.leftMargin + lp.rightMargin;
            int vPad = o.top + o.bottom + lp.topMargin + lp.bottomMargin;
            // Each item gets its cell across and as much as it wants along the list.
            int cellSpec = crossMode == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            int freeSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            if (vertical) {
                child.measure(getChildMeasureSpec(cellSpec, hPad, lp.width), getChildMeasureSpec(freeSpec, vPad, lp.height));
                lengths[i] = child.getMeasuredHeight() + vPad;
                breadths[i] = child.getMeasuredWidth() + hPad;
            } else {
                child.measure(getChildMeasureSpec(freeSpec, hPad, lp.width), getChildMeasureSpec(cellSpec, vPad, lp.height));
                lengths[i] = child.getMeasuredWidth() + hPad;
                breadths[i] = child.getMeasuredHeight() + vPad;
            }
            widest = Math.max(widest, breadths[i]);
        }
        if (crossMode == MeasureSpec.UNSPECIFIED) {
            cell = widest;
        }
        // Rows (lines across the list) take the length of their longest item.
        slots.clear();
        int start = 0;
        for (int row = 0; row * spans < count; row++) {
            int length = 0;
            for (int i = row * spans; i < Math.min(count, (row + 1) * spans); i++) {
                length = Math.max(length, lengths[i]);
            }
            for (int i = row * spans; i < Math.min(count, (row + 1) * spans); i++) {
                int column = i - row * spans;
                Rect slot = vertical
                        ? new Rect(column * cell, start, (column + 1) * cell, start + length)
                        : new Rect(start, column * cell, start + length, (column + 1) * cell);
                slots.add(slot);
            }
            start += length;
        }
        contentLength = start;
        int contentWidth = vertical ? cell * spans : start;
        int contentHeight = vertical ? start : cell * spans;
        setMeasuredDimension(
                resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = isVertical();
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        int width = r - l;
        int count = Math.min(getChildCount(), slots.size());
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect slot = slots.get(i);
            int left = getPaddingLeft() + slot.left;
            if (vertical && rtl) {
                // Right-to-left: the first column is on the right.
                left = width - getPaddingRight() - slot.right;
            }
            int top = getPaddingTop() + slot.top;
            int x = left + lp.decor.left + lp.leftMargin;
            int y = top + lp.decor.top + lp.topMargin;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
        clampScroll();
        if (pendingPosition != NO_POSITION) {
            applyPendingPosition();
        } else if (getFocusedChild() != null) {
            // Keeps the focused item in view when the items change size or move.
            showRect(rectOf(getFocusedChild()));
        }
    }

    public void applyPendingPosition() {
        int position = pendingPosition;
        pendingPosition = NO_POSITION;
        if (position >= 0 && position < getChildCount() && position < slots.size()) {
            View child = getChildAt(position);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect r = rectOf(child);
            // The whole slot, decorations and margins included.
            r.set(r.left - lp.decor.left - lp.leftMargin, r.top - lp.decor.top - lp.topMargin,
                    r.right + lp.decor.right + lp.rightMargin, r.bottom + lp.decor.bottom + lp.bottomMargin);
            showRect(r);
        }
    }

    // The view's bounds in this list's content coordinates.
    public Rect rectOf(View view) {
        Rect r = new Rect(0, 0, view.getWidth(), view.getHeight());
        offsetDescendantRectToMyCoords(view, r);
        return r;
    }

    // Scrolls by the least amount that shows the rectangle (content coordinates).
    public void showRect(Rect r) {
        if (isVertical()) {
            int top = getScrollY() + getPaddingTop();
            int bottom = getScrollY() + getHeight() - getPaddingBottom();
            int y = getScrollY();
            if (r.top < top) {
                y -= top - r.top;
            } else if (r.bottom > bottom) {
                y += Math.min(r.bottom - bottom, r.top - top);
            }
            scrollTo(0, clamp(y, maxScroll()));
        } else {
            int left = getScrollX() + getPaddingLeft();
            int right = getScrollX() + getWidth() - getPaddingRight();
            int x = getScrollX();
            if (r.left < left) {
                x -= left - r.left;
            } else if (r.right > right) {
                x += Math.min(r.right - right, r.left - left);
            }
            scrollTo(clamp(x, maxScroll()), 0);
        }
    }

    public int maxScroll() {
        int viewport = isVertical()
                ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        return Math.max(0, contentLength - viewport);
    }

    public static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }

    public void clampScroll() {
        if (isVertical()) {
            scrollTo(0, clamp(getScrollY(), maxScroll()));
        } else {
            scrollTo(clamp(getScrollX(), maxScroll()), 0);
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        // A newly focused item is scrolled into view, as the real list does.
        if (isLaidOut() && !isLayoutRequested()) {
            showRect(rectOf(focused));
        }
    }

    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rectangle, boolean immediate) {
        Rect r = new Rect(rectangle);
        r.offset(child.getLeft(), child.getTop());
        showRect(r);
        return true;
    }

    // Looks for the next item in the direction; when there is none the layout manager is asked
    // (onFocusSearchFailed), and only then does the search go on outside the list.
    @Override
    public View focusSearch(View focused, int direction) {
        View found = FocusFinder.getInstance().findNextFocus(this, focused, direction);
        if (found == null && layout != null && adapter != null) {
            View failed = layout.onFocusSearchFailed(focused, direction, recycler, state);
            // The focused item itself is no move; the search continues outside the list.
            View focusedItem = findContainingItemView(focused);
            if (failed != null && failed != focused && failed != focusedItem && findContainingItemView(failed) != null) {
                found = failed;
            }
        }
        return found != null ? found : super.focusSearch(focused, direction);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return isVertical()
                ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    /**
     * RecyclerView.Adapter: makes and binds the item views. notifyDataSetChanged updates every list
     * the adapter is set on.
     */
    public abstract static class Adapter<VH extends ViewHolder> {
        public final List<RecyclerView> attached = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            for (RecyclerView rv : new ArrayList<>(attached)) {
                rv.sync();
            }
        }
    }

    /**
     * RecyclerView.ViewHolder: one item's view and its current position.
     */
    public abstract static class ViewHolder {
        public final View itemView;
        public int position = NO_POSITION;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

    }

    /**
     * RecyclerView.LayoutManager. It tells the RecyclerView how many items go across (spans) and
     * in which direction the list runs; the RecyclerView places the items.
     */
    public abstract static class LayoutManager {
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

        // The number of items in the list's adapter, 0 without one.
        public int getItemCount() {
            return recyclerView == null || recyclerView.adapter == null ? 0 : recyclerView.adapter.getItemCount();
        }

        // The adapter position of the item that holds the view, -1 if none.
        public int getPosition(View view) {
            return RecyclerView.getChildAdapterPosition(view);
        }

        // The item view at the adapter position, or null.
        public View findViewByPosition(int position) {
            if (recyclerView == null) {
                return null;
            }
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        }

        // A view to focus when no neighbour was found in the direction; none here.
        public View onFocusSearchFailed(View focused, int direction, Recycler recycler, State state) {
            return null;
        }

        // Lays the items out again, e.g. after a setting of the manager changed.
        public void requestLayout() {
            if (recyclerView != null) {
                recyclerView.requestLayout();
            }
        }
    }

    /**
     * RecyclerView.ItemDecoration: space around each item.
     */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * RecyclerView.State.
     */
    public static class State {
    }

    /**
     * RecyclerView.Recycler. This small RecyclerView keeps one view per item, so there is nothing
     * to recycle.
     */
    public static class Recycler {
    }

    /**
     * RecyclerView.LayoutParams: margins plus the item's holder and decoration offsets.
     */
    public static class LayoutParams extends MarginLayoutParams {
        public ViewHolder holder;
        public final Rect decor = new Rect();

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
