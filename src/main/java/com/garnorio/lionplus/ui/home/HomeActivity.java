/*
 * Home screen activity. getLayoutRes and createViewModel supply the layout and view model to
 * BaseActivity. onCreate wires four buttons that start the live, movies, series and settings
 * activities. A fifth button puts a favourites fragment into home_content, the TV variant when
 * isTvDevice is true and the mobile one otherwise. onResume reloads that fragment's favourites
 * whenever it is the fragment shown, so returning from a section refreshes the list.
 */
package com.garnorio.lionplus.ui.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garnorio.lionplus.ui.live.LiveActivity;
import com.garnorio.lionplus.ui.movies.MoviesActivity;
import com.garnorio.lionplus.ui.series.SeriesActivity;
import com.garnorio.lionplus.ui.settings.SettingsActivity;
import com.nova.plus.R;

import app.favourites.FavouritesBaseFragment;
import app.favourites.FavouritesMobileFragment;
import app.favourites.FavouritesTvFragment;
import app.viewmodel.ViewModelFactory;
import base.BaseActivity;
import base.BaseViewModel;

/** Home: opens live TV, movies, series and settings; shows the favourites in its content area. */
public class HomeActivity extends BaseActivity {
    /**
     * Not assigned in this class; createViewModel hands it to the provider, which uses it to
     * construct HomeViewModel with its constructor arguments.
     */
    public ViewModelFactory viewModelFactory;
    public HomeViewModel viewModel;

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_home;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // The provider keeps one HomeViewModel per activity store, so a recreated activity gets
        // the same instance back; it is kept in the field and also returned to the base class.
        viewModel = (HomeViewModel) ViewModelProvider.of(this, viewModelFactory).get(HomeViewModel.class);
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each section opens as a new activity above home, so closing it brings home back through
        // onResume.
        findViewById(R.id.btn_live).setOnClickListener(v -> startActivity(new Intent(this, LiveActivity.class)));
        findViewById(R.id.btn_movies).setOnClickListener(v -> startActivity(new Intent(this, MoviesActivity.class)));
        findViewById(R.id.btn_series).setOnClickListener(v -> startActivity(new Intent(this, SeriesActivity.class)));
        findViewById(R.id.btn_settings).setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));
        // The favourites fragments take their view model from this activity's store and factory.
        findViewById(R.id.btn_favourites).setOnClickListener(v -> new androidx.fragment.app.BackStackRecord(getSupportFragmentManager())
                .replace(R.id.home_content, isTvDevice() ? new FavouritesTvFragment() : new FavouritesMobileFragment()).commitInternal(false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from a section: the shown favourites are read again, as a favourite may have changed there.
        androidx.fragment.app.Fragment shown = getSupportFragmentManager().findFragmentById(R.id.home_content);
        // A null result (favourites never opened) fails instanceof too, so nothing is reloaded
        // until the favourites button has been used.
        if (shown instanceof FavouritesBaseFragment) {
            ((FavouritesBaseFragment) shown).viewModel.loadFavourites();
        }
    }
}
