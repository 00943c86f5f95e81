/*
 * Up and down buttons of the category reorder dialog. pendingMovies holds the categories being
 * ordered, and lastColumns holds the index of the one being moved. Action 0 moves it up and any
 * other action moves it down. Each move swaps neighbours, updates the index, refreshes the given
 * adapter and reselects the row in the ListView.
 */
package com.garnorio.lionplus.ui.movies;

import android.view.View;
import android.widget.ListView;

import com.garnorio.lionplus.data.model.MovieCategory;
import com.garnorio.lionplus.ui.live.CategoryOrderAdapter;

import java.util.ArrayList;
import java.util.Collections;

public final class CategoryMoveListener implements View.OnClickListener {
    public final int action;
    public final MoviesBaseFragment fragment;
    public final CategoryOrderAdapter categoryAdapter;
    public final ListView categoryListView;

    public CategoryMoveListener(MoviesBaseFragment moviesBaseFragment, CategoryOrderAdapter orderAdapter, ListView listView, int action) {
        this.action = action;
        this.fragment = moviesBaseFragment;
        this.categoryAdapter = orderAdapter;
        this.categoryListView = listView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MoviesBaseFragment moviesBaseFragment = this.fragment;
                int i = moviesBaseFragment.lastColumns;
                // Example: lastColumns 2 swaps entries 2 and 1 and becomes 1; at 0 nothing
                // happens. pendingMovies must be non-null here.
                if (i > 0) {
                    Collections.swap(moviesBaseFragment.pendingMovies, i, i - 1);
                    moviesBaseFragment.lastColumns--;
                    categoryAdapter.notifyDataSetChanged();
                    categoryListView.setSelection(moviesBaseFragment.lastColumns);
                }
                return;
            default:
                MoviesBaseFragment moviesBaseFragment2 = this.fragment;
                // The bottom row cannot move down: with 5 entries, index 4 fails 4 < 4.
                if (moviesBaseFragment2.lastColumns < moviesBaseFragment2.pendingMovies.size() - 1) {
                    ArrayList<MovieCategory> arrayList = moviesBaseFragment2.pendingMovies;
                    int i2 = moviesBaseFragment2.lastColumns;
                    Collections.swap(arrayList, i2, i2 + 1);
                    moviesBaseFragment2.lastColumns++;
                    categoryAdapter.notifyDataSetChanged();
                    categoryListView.setSelection(moviesBaseFragment2.lastColumns);
                    return;
                }
                return;
        }
    }
}
