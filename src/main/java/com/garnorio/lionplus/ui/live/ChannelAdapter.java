/*
 * List adapter for the live channel list; each row is a TextView showing the channel's 1-based
 * position and name.
 */
package com.garnorio.lionplus.ui.live;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garnorio.lionplus.data.model.LiveStream;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the channel list: "number  name" of each channel in items.
 */
public final class ChannelAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Starts empty, so getCount is 0 before the first list arrives; showChannels replaces the
     * whole list.
     */
    public List<LiveStream> items = new ArrayList<>();

    public ChannelAdapter(Context context) {
        this.context = context;
    }

    /**
     * No range check; callers such as playChannel check the position first.
     */
    public LiveStream getChannel(int position) {
        return items.get(position);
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
        // A recycled TextView is reused, and the text and padding below overwrite whatever it
        // showed before.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        LiveStream channel = items.get(position);
        // Rows are numbered by position, the same numbers the number keys pick.
        row.setText((position + 1) + "  " + channel.getName());
        // Padding is in pixels: 16 left and right, 8 top and bottom.
        row.setPadding(16, 8, 16, 8);
        return row;
    }
}
