package com.garnorio.lionplus.ui.home;

import android.view.View;
import android.widget.CheckBox;

import app.favourites.FavouritesBaseFragment;

/** App click lambdas; kind 6 = favourites filter "Apply": keep the ticked types, refilter, close the dialog. */
public final class HomeClickListener implements View.OnClickListener {
    public final FavouritesBaseFragment f;
    public final CheckBox movies;
    public final CheckBox series;
    public final int kind;

    public HomeClickListener(FavouritesBaseFragment f, CheckBox movies, CheckBox series, int kind) {
        this.f = f;
        this.movies = movies;
        this.series = series;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind != 6) return;
        f.showMovies = movies.isChecked();
        f.showSeries = series.isChecked();
        f.applyFilter();
        f.filterDialog.dismiss();
    }
}
