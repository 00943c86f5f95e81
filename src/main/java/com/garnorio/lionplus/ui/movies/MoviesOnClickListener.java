/*
 * Click handler for the movies fragment: action 2 opens the sort chooser, and every other action,
 * including 0 and 1, just calls showKeyboard on the clicked view.
 */
package com.garnorio.lionplus.ui.movies;

import android.view.View;

import com.google.android.gms.internal.measurement.h5;
import com.nova.plus.R;

public final class MoviesOnClickListener implements View.OnClickListener {
    public final int action;
    public final MoviesBaseFragment fragment;

    public MoviesOnClickListener(MoviesBaseFragment moviesBaseFragment, int action) {
        this.action = action;
        this.fragment = moviesBaseFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.showKeyboard(view);
                return;
            case 1:
                this.fragment.showKeyboard(view);
                return;
            case 2:
                MoviesBaseFragment moviesBaseFragment = this.fragment;
                // h5.showSingleChoice receives the sort_by title, the fragment's sortOptions, its current
                // sortIndex and a MoviesCategoryObserver tagged 3 as the callback.
                h5.showSingleChoice(moviesBaseFragment.requireContext(),
                        moviesBaseFragment.getString(R.string.sort_by),
                        moviesBaseFragment.sortOptions,
                        moviesBaseFragment.sortIndex,
                        new MoviesCategoryObserver(moviesBaseFragment, 3));
                return;
            default:
                this.fragment.showKeyboard(view);
                return;
        }
    }
}
