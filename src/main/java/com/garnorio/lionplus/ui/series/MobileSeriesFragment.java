/*
 * Phone version of the series screen: it inflates the mobile layout and gives its grid a
 * GridLayoutManager with a column count chosen for the screen, plus even spacing, before the base
 * class wires everything else.
 */
package com.garnorio.lionplus.ui.series;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nova.plus.R;

import decorations.GridSpacingDecoration;
import display.ScreenUtils;

public class MobileSeriesFragment extends BaseSeriesFragment {

    public RecyclerView gridView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment machinery adds the returned view itself.
        return inflater.inflate(R.layout.fragment_series_mobile, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        gridView = view.findViewById(R.id.rv_series);
        int spanCount = ScreenUtils.getColumnCount(requireActivity(), true);
        gridView.setLayoutManager(new GridLayoutManager(spanCount));
        // Turns 8 dp into pixels; at a density of 2.0 that is 16 px.
        int spacing = (int) (8 * getResources().getDisplayMetrics().density);
        gridView.addItemDecoration(new GridSpacingDecoration(spanCount, spacing));
        // Runs last because the base setup calls getRecyclerView, which needs gridView already
        // set.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final RecyclerView getRecyclerView() {
        return gridView;
    }
}
