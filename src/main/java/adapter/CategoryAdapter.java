package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garnorio.lionplus.data.model.LiveCategory;
import com.garnorio.lionplus.data.model.MovieCategory;
import com.garnorio.lionplus.data.model.SeriesCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Category list of the movie (kind 3), series (kind 2) and live (other kinds) screens: one row per
 * category with its name, marked when locked.
 */
public final class CategoryAdapter extends BaseAdapter {
    public final int kind;
    public Context context;
    // Never null: callers test items.isEmpty() directly.
    public List items = new ArrayList();

    public CategoryAdapter(int kind) {
        this.kind = kind;
    }

    /** The shown list, or null when it is empty (callers null-check). */
    public List getItems() {
        return items.isEmpty() ? null : items;
    }

    public MovieCategory getMovieCategory(int position) {
        return (MovieCategory) items.get(position);
    }

    public SeriesCategory getSeriesCategory(int position) {
        return (SeriesCategory) items.get(position);
    }

    public LiveCategory getCategory(int position) {
        return (LiveCategory) items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context c = context != null ? context : parent.getContext();
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(c);
        Object item = items.get(position);
        String name;
        Boolean locked;
        // Each screen's category model carries its own name getter.
        if (item instanceof MovieCategory) {
            name = ((MovieCategory) item).getCatName();
            locked = ((MovieCategory) item).getLocked();
        } else if (item instanceof SeriesCategory) {
            name = ((SeriesCategory) item).getCatName();
            locked = ((SeriesCategory) item).getLocked();
        } else {
            name = ((LiveCategory) item).getCategoryName();
            locked = ((LiveCategory) item).getLocked();
        }
        // A locked category shows a lock mark after its name.
        row.setText(Boolean.TRUE.equals(locked) ? name + " \uD83D\uDD12" : name);
        row.setPadding(16, 12, 16, 12);
        return row;
    }
}
