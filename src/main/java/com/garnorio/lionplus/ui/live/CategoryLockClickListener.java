package com.garnorio.lionplus.ui.live;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.garnorio.lionplus.data.model.LiveCategory;
import com.garnorio.lionplus.data.model.MovieCategory;
import com.garnorio.lionplus.data.model.SeriesCategory;
import com.garnorio.lionplus.ui.movies.MoviesBaseFragment;
import com.garnorio.lionplus.ui.movies.PasswordConfirmListener;
import com.garnorio.lionplus.ui.series.BaseSeriesFragment;
import com.garnorio.lionplus.ui.series.SeriesPasswordConfirmListener;
import com.nova.plus.R;

import androidx.fragment.app.Fragment;

/**
 * "Lock"/"Remove lock" button of the category options dialog. An unlocked category is locked at
 * once; a locked one asks for the parental password first, and the password listener unlocks it.
 * Kind 0 live, 1 movies, 2 series. The options dialog closes either way.
 */
public final class CategoryLockClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final AlertDialog dialog;
    public final boolean locked;
    public final Object category;
    public final int kind;

    public CategoryLockClickListener(Fragment fragment, AlertDialog dialog, boolean locked, Object category, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.locked = locked;
        this.category = category;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (locked) {
            // Unlocking needs the password: kind 1 -> movie action 0, kind 2 -> series kind 0,
            // live -> PasswordConfirmListener's live action (2).
            AlertDialog passwordDialog = showPasswordDialog(fragment);
            EditText editText = (EditText) passwordDialog.findViewById(R.id.password);
            Button okButton = (Button) passwordDialog.findViewById(R.id.enter_password);
            switch (kind) {
                case 1:
                    okButton.setOnClickListener(new PasswordConfirmListener(fragment, editText, category, passwordDialog, 0));
                    break;
                case 2:
                    okButton.setOnClickListener(new SeriesPasswordConfirmListener((BaseSeriesFragment) fragment, editText, (SeriesCategory) category, passwordDialog, 0));
                    break;
                default:
                    okButton.setOnClickListener(new PasswordConfirmListener(fragment, editText, category, passwordDialog, 2));
                    break;
            }
            return;
        }
        // Locking is stored as the item_type_lock setting of the category's group.
        switch (kind) {
            case 1: {
                MoviesBaseFragment f = (MoviesBaseFragment) fragment;
                MovieCategory c = (MovieCategory) category;
                f.viewModel.updateItem(c.getCatId(), "item_group_movie_category", "item_type_lock", "item_action_true");
                c.setLocked(Boolean.TRUE);
                f.categoryAdapter.notifyDataSetChanged();
                break;
            }
            case 2: {
                BaseSeriesFragment f = (BaseSeriesFragment) fragment;
                SeriesCategory c = (SeriesCategory) category;
                f.viewModel.updateItem(c.getCatId(), "item_group_series_category", "item_type_lock", "item_action_true");
                c.setLocked(Boolean.TRUE);
                f.categoryAdapter.notifyDataSetChanged();
                break;
            }
            default: {
                BaseLiveFragment f = (BaseLiveFragment) fragment;
                LiveCategory c = (LiveCategory) category;
                f.viewModel.updateItem(c.getId(), "item_group_live_category", "item_type_lock", "item_action_true");
                c.setLocked(Boolean.TRUE);
                f.categoryAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Shows the parental password dialog (R.layout.dialog_enter_password); its cancel button closes
     * it, and the caller wires the OK button (R.id.enter_password) and reads R.id.password.
     */
    public static AlertDialog showPasswordDialog(Fragment fragment) {
        View dialogView = fragment.requireActivity().getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        AlertDialog passwordDialog = new AlertDialog.Builder(fragment.requireContext()).setView(dialogView).create();
        passwordDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        passwordDialog.show();
        Button cancelButton = (Button) dialogView.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(v -> passwordDialog.dismiss());
        return passwordDialog;
    }
}
