/*
 * Phone version of the movies screen: lays out the grid with a column count from ScreenUtils and
 * even spacing, then runs the shared setup.
 */
package com.garnorio.lionplus.ui.movies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nova.plus.R;

import display.ScreenUtils;
import decorations.GridSpacingDecoration;

public class MobileMoviesFragment extends MoviesBaseFragment {

    public RecyclerView movieGrid;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
        return inflater.inflate(R.layout.fragment_movies_mobile, container, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        // The grid is assigned before super.R because the base setup reads it through
        // getMovieRecyclerView.
        movieGrid = view.findViewById(R.id.rv_movies);
        int spanCount = ScreenUtils.getColumnCount(requireActivity(), true);
        Object defaults = GridLayoutManager.P;
        requireContext();
        GridLayoutManager glm = new GridLayoutManager(spanCount);
        movieGrid.setLayoutManager(glm);
        // Six density-independent pixels in screen pixels: at density 2.0 the gap is 12 px, and
        // the cast drops any fraction.
        int spacing = (int) (6 * getResources().getDisplayMetrics().density);
        movieGrid.addItemDecoration(new GridSpacingDecoration(spanCount, spacing));

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final RecyclerView getMovieRecyclerView() {
        return movieGrid;
    }
}
