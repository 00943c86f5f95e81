/*
 * Hosts video playback. createViewModel keeps the DownloadViewModel in playerViewModel, and
 * onCreate attaches it. On first creation a phone or tablet playback fragment is placed in
 * fragment_container. Every key event is offered to that fragment's PlayerView before normal
 * activity handling.
 */
package com.garnorio.lionplus.ui.vod_exo;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.lifecycle.ViewModelProvider;
import androidx.media3.ui.PlayerView;

import com.nova.plus.R;

import playback.PlaybackFragment;
import playback.PlaybackPhoneFragment;
import playback.PlaybackTabletFragment;
import download.DownloadViewModel;

import androidx.fragment.app.BackStackRecord;

import base.BaseActivity;
import base.BaseViewModel;

import app.viewmodel.ViewModelFactory;

public class VodActivity extends BaseActivity {

    public ViewModelFactory viewModelFactory;

    public DownloadViewModel playerViewModel;

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_vod;
    }

    @Override
    public final BaseViewModel createViewModel() {
        playerViewModel = (DownloadViewModel) ViewModelProvider.of(this, viewModelFactory).get(DownloadViewModel.class);
        return playerViewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on createViewModel having set playerViewModel during super.onCreate; otherwise
        // this throws NullPointerException.
        playerViewModel.attach(this);
        if (savedInstanceState == null) {
            BackStackRecord transaction = new BackStackRecord(getSupportFragmentManager());
            // TV devices get PlaybackTabletFragment; other devices get PlaybackPhoneFragment.
            transaction.replace(R.id.fragment_container, isTvDevice() ? new PlaybackTabletFragment() : new PlaybackPhoneFragment());
            transaction.commitInternal(false);
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The cast throws ClassCastException if fragment_container holds anything that is not a
        // PlaybackFragment.
        PlaybackFragment fragment = (PlaybackFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        if (fragment != null) {
            PlayerView playerView = fragment.playerView;
            // A key the player view consumes stops here. Any key it ignores, or any key while no
            // fragment or view exists, reaches super.dispatchKeyEvent.
            if (playerView != null && playerView.dispatchKeyEvent(event)) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
