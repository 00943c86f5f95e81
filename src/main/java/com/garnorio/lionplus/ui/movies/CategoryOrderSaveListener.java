/*
 * Save and cancel buttons of the category reorder dialog; action 0 writes the new order and
 * reloads, and any other action discards it. Both close the dialog and reset pendingMovies to null
 * and lastColumns to -1.
 */
package com.garnorio.lionplus.ui.movies;

import android.app.AlertDialog;
import android.view.View;

import com.garnorio.lionplus.data.model.MovieCategory;

import base.BaseViewModel;

public final class CategoryOrderSaveListener implements View.OnClickListener {
    public final int action;
    public final MoviesBaseFragment fragment;
    public final AlertDialog dialog;

    public CategoryOrderSaveListener(MoviesBaseFragment moviesBaseFragment, AlertDialog alertDialog, int action) {
        this.action = action;
        this.fragment = moviesBaseFragment;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View unused) {
        switch (this.action) {
            case 0:
                dialog.dismiss();
                int i = 0;
                while (true) {
                    MoviesBaseFragment moviesBaseFragment = this.fragment;
                    if (i >= moviesBaseFragment.pendingMovies.size()) {
                        // The reload starts only after every position has been written.
                        moviesBaseFragment.viewModel.requestMovieCategories();
                        // Checked before pendingMovies is cleared, since the range test needs its
                        // size; an in-range index becomes the fragment's categoryPosition.
                        int i2 = moviesBaseFragment.lastColumns;
                        if (i2 >= 0 && i2 < moviesBaseFragment.pendingMovies.size()) {
                            moviesBaseFragment.categoryPosition = moviesBaseFragment.lastColumns;
                        }
                        moviesBaseFragment.pendingMovies = null;
                        moviesBaseFragment.lastColumns = -1;
                        return;
                    }
                    BaseViewModel viewModel = moviesBaseFragment.viewModel;
                    String catId = ((MovieCategory) moviesBaseFragment.pendingMovies.get(i)).getCatId();
                    // Positions are 1-based and counted over the whole list, so special ids "-1"
                    // and "-2" still take a number: [-1, A, B] stores A as "2" and B as "3".
                    int i3 = i + 1;
                    String valueOf = String.valueOf(i3);
                    viewModel.getClass();
                    if (!"-1".equals(catId) && !"-2".equals(catId)) {
                        viewModel.repository.saveItemOrder(catId, "item_group_movie_category", valueOf);
                    }
                    i = i3;
                }
            default:
                dialog.dismiss();
                MoviesBaseFragment moviesBaseFragment2 = this.fragment;
                moviesBaseFragment2.pendingMovies = null;
                moviesBaseFragment2.lastColumns = -1;
                return;
        }
    }
}
