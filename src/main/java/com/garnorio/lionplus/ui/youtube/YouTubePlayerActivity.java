/*
 * Hosts the YouTube screen with a HistoryViewModel from viewModelFactory, which createViewModel
 * returns without storing and onCreate never attaches. On first creation only, it places a list or
 * player fragment into fragment_container.
 */
package com.garnorio.lionplus.ui.youtube;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.nova.plus.R;

import youtubeui.YouTubeFragment;
import youtubeui.YouTubeListFragment;
import history.HistoryViewModel;

import androidx.fragment.app.BackStackRecord;

import base.BaseActivity;
import base.BaseViewModel;

import app.viewmodel.ViewModelFactory;

public class YouTubePlayerActivity extends BaseActivity {

    /**
     * Must be set from outside before createViewModel runs; nothing here assigns it.
     */
    public ViewModelFactory viewModelFactory;

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_youtube;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return (HistoryViewModel) ViewModelProvider.of(this, viewModelFactory).get(HistoryViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored activity keeps the fragment the fragment manager brings back, so none is
        // added again.
        if (savedInstanceState == null) {
            BackStackRecord transaction = new BackStackRecord(getSupportFragmentManager());
            // The choice is the reverse of the other activities: TV devices get the list fragment,
            // other devices YouTubeFragment.
            transaction.replace(R.id.fragment_container, isTvDevice() ? new YouTubeListFragment() : new YouTubeFragment());
            transaction.commitInternal(false);
        }
    }
}
