/*
 * Gives the live screen its phone view by inflating fragment_live_mobile; all other behaviour
 * comes from BaseLiveFragment.
 */
package com.garnorio.lionplus.ui.live;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nova.plus.R;

/**
 * Live screen, Phone layout: BaseLiveFragment over R.layout.fragment_live_mobile.
 */
public class DefaultLiveFragment extends BaseLiveFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // false inflates without attaching, so the caller gets the bare view to place, and
        // container only supplies layout params.
        return inflater.inflate(R.layout.fragment_live_mobile, container, false);
    }
}
