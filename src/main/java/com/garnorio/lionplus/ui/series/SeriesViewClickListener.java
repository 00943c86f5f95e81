package com.garnorio.lionplus.ui.series;

import android.view.View;

import com.google.android.gms.internal.measurement.SingleChoiceDialog;
import com.nova.plus.R;

import java.util.ArrayList;

import widget.ItemSelectListener;

/**
 * Clicks on the series screen: kinds 1 and 2 show the keyboard for the clicked field, kind 3 opens
 * the sort chooser; the chosen sort comes back to onItemSelected.
 */
public final class SeriesViewClickListener implements View.OnClickListener, ItemSelectListener {
    public final BaseSeriesFragment fragment;
    public final int kind;

    public SeriesViewClickListener(BaseSeriesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            SingleChoiceDialog.show(fragment.requireContext(), fragment.getString(R.string.sort_by), fragment.sortOptions, fragment.sortIndex, this);
        } else {
            fragment.showKeyboard(view);
        }
    }

    /** Stores the sort index and re-publishes a sorted copy of the series as received. */
    @Override
    public void onItemSelected(int i) {
        BaseSeriesFragment f = fragment;
        f.sortIndex = i;
        f.sortLabel.setText(f.sortOptions[i]);
        SeriesViewModel vm = f.viewModel;
        vm.sortMode = i;
        if (!vm.allSeries.isEmpty()) {
            ArrayList sorted = new ArrayList(vm.allSeries);
            vm.sortSeries(sorted);
            vm.series.setValue(sorted);
        }
    }
}
