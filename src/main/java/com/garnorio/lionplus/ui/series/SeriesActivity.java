package com.garnorio.lionplus.ui.series;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garnorio.lionplus.data.model.SeriesCategory;
import com.nova.plus.R;

import java.util.Collections;
import java.util.List;

import app.viewmodel.ViewModelFactory;
import base.BaseActivity;
import base.BaseViewModel;

/**
 * Hosts the series browsing screen: puts the TV or mobile series fragment into fragment_container,
 * starts the category load and steers D-pad input (category move mode, leaving the grid), as
 * MoviesActivity does for movies.
 */
public class SeriesActivity extends BaseActivity implements SeriesHost {

    public ViewModelFactory viewModelFactory;
    public SeriesViewModel viewModel;

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_series;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // Kept in viewModel as well: onCreate reads the field
        viewModel = (SeriesViewModel) ViewModelProvider.of(this, viewModelFactory).get(SeriesViewModel.class);
        return viewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.attach(this);
        // The fragment goes in before the categories arrive: SeriesCallback 0 looks it up
        if (savedInstanceState == null) {
            androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(getSupportFragmentManager());
            transaction.replace(R.id.fragment_container, isTvDevice() ? new TvSeriesFragment() : new MobileSeriesFragment());
            transaction.commitInternal(false);
        }
        viewModel.start();
    }

    /** Move mode: UP/DOWN move the picked category, CENTER/ENTER save, BACK cancels. Else LEFT/UP leave the grid. */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        BaseSeriesFragment fragment = (BaseSeriesFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            int key = event.getKeyCode();
            if (fragment.isMoving) {
                List<SeriesCategory> items = fragment.categoryAdapter.getItems();
                int from = fragment.movingFromIndex;
                if (key == KeyEvent.KEYCODE_DPAD_UP || key == KeyEvent.KEYCODE_DPAD_DOWN) {
                    int to = key == KeyEvent.KEYCODE_DPAD_UP ? from - 1 : from + 1;
                    // Specials stay at the top: nothing moves onto or past them
                    if (items != null && from >= 0 && to >= 0 && to < items.size() && !BaseSeriesFragment.isSpecialCategory(items.get(to))) {
                        Collections.swap(items, from, to);
                        fragment.movingFromIndex = to;
                        fragment.categoryAdapter.items = items;
                        fragment.categoryAdapter.notifyDataSetChanged();
                        fragment.categoryList.setSelection(to);
                    }
                    return true;
                } else if (key == KeyEvent.KEYCODE_DPAD_CENTER || key == KeyEvent.KEYCODE_ENTER) {
                    fragment.endMoveMode(true);
                    return true;
                } else if (key == KeyEvent.KEYCODE_BACK) {
                    fragment.endMoveMode(false);
                    return true;
                }
            } else if (fragment.recyclerView != null && fragment.recyclerView.hasFocus()) {
                View focused = fragment.recyclerView.getFocusedChild();
                if (focused != null) {
                    int position = RecyclerView.getChildAdapterPosition(focused);
                    int spanCount = fragment.getSpanCount();
                    int leftKey = fragment.recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT;
                    // Leading column: to the category list
                    if (key == leftKey && position >= 0 && position % spanCount == 0) {
                        fragment.categoryList.requestFocus();
                        return true;
                    }
                    // Top row: to the sort button
                    if (key == KeyEvent.KEYCODE_DPAD_UP && position >= 0 && position < spanCount && fragment.sortButton != null) {
                        fragment.sortButton.requestFocus();
                        return true;
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
