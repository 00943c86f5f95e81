/*
 * Hosts the series-info screen. Within this class, viewModel is assigned only in createViewModel,
 * which asks ViewModelProvider for a SeriesInfoViewModel built by viewModelFactory. onCreate then
 * attaches that view model to this activity as its SeriesInfoView. On a fresh start it puts one of
 * two fragments into fragment_container, chosen by isTvDevice.
 */
package com.garnorio.lionplus.ui.series_info;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.nova.plus.R;

import androidx.fragment.app.BackStackRecord;

import base.BaseActivity;
import base.BaseViewModel;

import seriesinfo.SeriesDetailFragment;
import seriesinfo.SeriesListFragment;
import seriesinfo.SeriesInfoView;

import app.viewmodel.ViewModelFactory;

public class SeriesInfoActivity extends BaseActivity implements SeriesInfoView {

    /**
     * Factory handed to ViewModelProvider in createViewModel. Nothing in this class assigns it, so
     * it must be set from outside before the view model is requested.
     */
    public ViewModelFactory viewModelFactory;

    public SeriesInfoViewModel viewModel;

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_series_info;
    }

    @Override
    public final BaseViewModel createViewModel() {
        viewModel = (SeriesInfoViewModel) ViewModelProvider.of(this, viewModelFactory).get(SeriesInfoViewModel.class);
        return viewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses viewModel after super.onCreate, so createViewModel must already have run by then,
        // or this call throws NullPointerException.
        viewModel.attach(this);
        // After recreation the fragment manager restores the previous fragment by itself, so
        // adding one again here would stack a duplicate.
        if (savedInstanceState == null) {
            BackStackRecord transaction = new BackStackRecord(getSupportFragmentManager());
            // TV devices get SeriesDetailFragment; other devices get SeriesListFragment.
            transaction.replace(R.id.fragment_container, isTvDevice() ? new SeriesDetailFragment() : new SeriesListFragment());
            // commitInternal(false) is what FragmentManager's plain commit() does, so committing
            // after the state is saved throws instead of losing the change.
            transaction.commitInternal(false);
        }
    }
}
