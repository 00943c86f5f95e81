/*
 * Click handler holding a favourites fragment and its two filter checkboxes; only kind 6 acts,
 * copying the checkbox states into the fragment before refiltering and dismissing its filter
 * dialog.
 */
package com.garnorio.lionplus.ui.home;

import android.view.View;
import android.widget.CheckBox;

import app.favourites.FavouritesBaseFragment;

/** App click lambdas; kind 6 = favourites filter "Apply": keep the ticked types, refilter, close the dialog. */
public final class HomeClickListener implements View.OnClickListener {
    public final FavouritesBaseFragment fragment;
    public final CheckBox movies;
    public final CheckBox series;
    public final int kind;

    public HomeClickListener(FavouritesBaseFragment fragment, CheckBox movies, CheckBox series, int kind) {
        this.fragment = fragment;
        this.movies = movies;
        this.series = series;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Every other kind is ignored.
        if (kind != 6) return;
        fragment.showMovies = movies.isChecked();
        fragment.showSeries = series.isChecked();
        // Runs after both flags are set, so the filter reads the new choices.
        fragment.applyFilter();
        fragment.filterDialog.dismiss();
    }
}
