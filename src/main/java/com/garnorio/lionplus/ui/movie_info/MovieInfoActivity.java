/*
 * Shows one stored movie and lets the user play or favourite it. onCreate attaches the view model,
 * observes its movie value and asks it to load the id from the intent; each delivered movie fills
 * the text views and binds the Play and favourite buttons. Play records the movie through the view
 * model before launching VodActivity, and the favourite callback shows a toast for the new state.
 */
package com.garnorio.lionplus.ui.movie_info;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.garnorio.lionplus.data.model.Movie;
import com.garnorio.lionplus.ui.vod_exo.VodActivity;
import com.nova.plus.R;

import app.viewmodel.ViewModelFactory;
import base.BaseActivity;
import base.BaseViewModel;

/**
 * Shows one movie (intent extra "id") with its details; Play records it in continue watching and
 * opens VodActivity with the stream.
 */
public class MovieInfoActivity extends BaseActivity {

    public ViewModelFactory viewModelFactory;
    public MovieInfoViewModel viewModel;

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_movie_info;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // Also kept in the field, since onCreate and the click handlers call viewModel directly.
        viewModel = (MovieInfoViewModel) ViewModelProvider.of(this, viewModelFactory).get(MovieInfoViewModel.class);
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.attach(this);
        // Observing before loadMovie ensures the loaded value is shown; show runs again for each
        // new value and rebinds the listeners.
        viewModel.movie.observe(this, value -> show((Movie) value));
        // getStringExtra gives null when the intent has no id extra, and that null is passed on as
        // is.
        viewModel.loadMovie(getIntent().getStringExtra("id"));
    }

    private void show(Movie movie) {
        ((TextView) findViewById(R.id.tv_title)).setText(movie.getName());
        ((TextView) findViewById(R.id.tv_year)).setText(movie.getYear());
        ((TextView) findViewById(R.id.tv_rating)).setText(movie.getRating());
        ((TextView) findViewById(R.id.tv_genre)).setText(movie.getGenre());
        ((TextView) findViewById(R.id.tv_plot)).setText(movie.getPlot());
        findViewById(R.id.btn_play).setOnClickListener(v -> {
            viewModel.recordPlay(movie);
            // VodActivity's playback fragment reads the stream from these extras.
            Intent intent = new Intent(this, VodActivity.class);
            intent.putExtra("id", movie.getId());
            intent.putExtra("url", movie.getStreamUrl());
            intent.putExtra("title", movie.getName());
            startActivity(intent);
        });
        // added is the new favourite state and picks between the added and removed messages.
        findViewById(R.id.btn_favourite).setOnClickListener(v -> viewModel.toggleFavourite(movie.getId(),
                added -> com.bumptech.glide.ToastHelper.show(this, getString((Boolean) added ? R.string.movies_favourite_added : R.string.movies_favourite_removed))));
        // Play takes focus so a D-pad user can start playback at once.
        findViewById(R.id.btn_play).requestFocus();
    }
}
