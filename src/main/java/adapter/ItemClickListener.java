package adapter;

import android.view.View;

/**
 * Callbacks of the poster grid (SeriesGridAdapter): a tap opens the item, a long press acts on it.
 */
public interface ItemClickListener {
    void onItemClick(int position, View view);

    void onItemLongClick(int position);
}
