/*
 * Sets the grid's column count from ScreenUtils before the shared setup and reports that same
 * count as the span.
 */
package com.garnorio.lionplus.ui.movies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.nova.plus.R;

import display.ScreenUtils;

/**
 * Movies tab for the TV layout.
 */
public class TvMoviesFragment extends MoviesBaseFragment {

    public VerticalGridView movieGrid;
    /**
     * Starts at 1 so getSpanCount has a usable value before setup runs.
     */
    public int columns = 1;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
        return inflater.inflate(R.layout.fragment_movies_tv, container, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        movieGrid = view.findViewById(R.id.rv_movies);
        // Kept in a field because the base span lookup reads only a GridLayoutManager and would
        // report 1 for this grid.
        columns = ScreenUtils.getColumnCount(requireActivity(), true);
        movieGrid.setNumColumns(columns);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final int getSpanCount() {
        return columns;
    }

    @Override
    public final RecyclerView getMovieRecyclerView() {
        return movieGrid;
    }
}
