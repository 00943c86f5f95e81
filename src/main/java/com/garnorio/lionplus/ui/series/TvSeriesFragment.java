/*
 * Television version of the series screen: it inflates the TV layout, sets the leanback grid's
 * column count for the screen, and hands the grid to the base class. It keeps its own column count
 * because the base span lookup only reads a RecyclerView GridLayoutManager.
 */
package com.garnorio.lionplus.ui.series;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.nova.plus.R;

import display.ScreenUtils;

public class TvSeriesFragment extends BaseSeriesFragment {

    public VerticalGridView verticalGrid;
    /**
     * Stays 1 until onViewCreated works out the real count.
     */
    public int columnCount = 1;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_series_tv, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        verticalGrid = view.findViewById(R.id.rv_series);
        columnCount = ScreenUtils.getColumnCount(requireActivity(), true);
        verticalGrid.setNumColumns(columnCount);
        // The grid must be set before super, because the base class reads it through
        // getRecyclerView.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final int getSpanCount() {
        return columnCount;
    }

    @Override
    public final RecyclerView getRecyclerView() {
        return verticalGrid;
    }
}
