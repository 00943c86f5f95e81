package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stands in for Material's CarouselLayoutManager: a horizontal one-row layout.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public int getOrientation() {
        return 0;
    }

    // Drops the computed item sizes and lays the carousel out again.
    public void refreshKeylineState() {
        requestLayout();
    }
}
