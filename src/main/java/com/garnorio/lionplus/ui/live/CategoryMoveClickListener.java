package com.garnorio.lionplus.ui.live;

import android.app.AlertDialog;
import android.view.View;

import com.garnorio.lionplus.ui.movies.MoviesBaseFragment;
import com.garnorio.lionplus.ui.series.BaseSeriesFragment;

import androidx.fragment.app.Fragment;

/**
 * "Move" button of the category options dialog: puts the fragment into key-driven reorder mode for
 * the row at position, then closes the dialog. Kind 0 live, 1 movies, 2 series.
 */
public final class CategoryMoveClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final AlertDialog dialog;
    public final int position;
    public final int kind;

    public CategoryMoveClickListener(Fragment fragment, AlertDialog dialog, int position, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                MoviesBaseFragment f = (MoviesBaseFragment) fragment;
                // Without a D-pad (not TV) the order is edited with the buttons of the reorder dialog.
                if (!((base.BaseActivity) f.requireActivity()).isTvDevice()) {
                    com.garnorio.lionplus.ui.movies.CategoryOrderDialog.show(f, position);
                    break;
                }
                f.moving = true;
                f.moveFromIndex = position;
                break;
            }
            case 2: {
                BaseSeriesFragment f = (BaseSeriesFragment) fragment;
                f.isMoving = true;
                f.movingFromIndex = position;
                break;
            }
            default: {
                BaseLiveFragment f = (BaseLiveFragment) fragment;
                f.reorderMode = true;
                f.reorderPosition = position;
                f.categoryList.requestFocus();
                f.categoryList.setSelection(position);
                break;
            }
        }
        dialog.dismiss();
    }
}
