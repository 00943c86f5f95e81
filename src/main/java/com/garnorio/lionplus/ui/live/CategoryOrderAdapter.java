/*
 * List adapter for the category reorder dialog, showing each MovieCategory's name as a plain text
 * row in the order of the list it was given.
 */
package com.garnorio.lionplus.ui.live;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garnorio.lionplus.data.model.MovieCategory;

import java.util.List;

/**
 * Rows of the category reorder dialog: one category name per row, in the order of items.
 */
public final class CategoryOrderAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Stored without copying, so reordering this list and calling notifyDataSetChanged reorders
     * the rows.
     */
    public final List<MovieCategory> items;

    public CategoryOrderAdapter(Context context, List<MovieCategory> items) {
        this.context = context;
        this.items = items;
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
        // The id is only the position, so it does not follow a category when it moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused; otherwise a new one is built.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        row.setText(items.get(position).getCatName());
        return row;
    }
}
