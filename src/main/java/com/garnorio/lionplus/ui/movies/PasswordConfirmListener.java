/*
 * Handles the OK button of the parental password dialog. Every action compares the typed text with
 * getUserPassword() and shows a wrong_password message on a mismatch. It always dismisses the
 * dialog afterwards. On success, action 0 permanently unlocks a movie category and action 1 only
 * opens it through MoviesViewModel.openCategory. Any other action unlocks a live category.
 * fragmentClickTarget and target are cast per action, so the caller must pass the matching
 * fragment and category classes.
 */
package com.garnorio.lionplus.ui.movies;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.garnorio.lionplus.data.model.LiveCategory;
import com.garnorio.lionplus.data.model.MovieCategory;
import com.garnorio.lionplus.ui.live.BaseLiveFragment;

import com.nova.plus.R;

import java.util.List;

import adapter.CategoryAdapter;
import base.BaseViewModel;
import androidx.fragment.app.Fragment;

/** @noinspection ALL */
public final class PasswordConfirmListener implements View.OnClickListener {
    /**
     * 0 unlocks a movie category, 1 opens a movie category once, any other value unlocks a live
     * category.
     */
    public final int action;
    public final Fragment fragmentClickTarget;
    public final EditText editText;
    /**
     * A MovieCategory for actions 0 and 1, a LiveCategory otherwise.
     */
    public final Object target;
    public final AlertDialog dialog;

    public PasswordConfirmListener(Fragment fragmentClickTarget, EditText editText, Object target, AlertDialog alertDialog, int action) {
        this.action = action;
        this.fragmentClickTarget = fragmentClickTarget;
        this.editText = editText;
        this.target = target;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View unused) {
        int action = this.action;
        Dialog dialog = this.dialog;
        Object object = this.target;
        EditText editText = this.editText;
        Fragment frameworkFragment = this.fragmentClickTarget;
        switch (action) {
            case 0: {
                MoviesBaseFragment moviesBaseFragment = (MoviesBaseFragment) frameworkFragment;
                MovieCategory category = (MovieCategory) object;
                String enteredPassword = editText.getText().toString();
                String correctPassword = moviesBaseFragment.viewModel.repository.preferences.getUserPassword();

                // Empty input fails before the comparison, and equals is case-sensitive.
                if (enteredPassword.isEmpty() || !enteredPassword.equals(correctPassword)) {
                    String errorMessage = moviesBaseFragment.formatString(
                            new Object[]{""},
                            R.string.wrong_password);
                    com.bumptech.glide.ToastHelper.show(moviesBaseFragment.requireContext(), errorMessage);
                } else {
                    BaseViewModel viewModel = moviesBaseFragment.viewModel;
                    String catId = category.getCatId();
                    // Ids "-1" and "-2" are never written to storage, yet the in-memory flag below
                    // is still cleared for them.
                    if (!"-1".equals(catId) && !"-2".equals(catId)) {
                        viewModel.updateItem(catId, "item_group_movie_category", "item_type_lock", "item_action_false");
                    }
                    CategoryAdapter categoryAdapter = moviesBaseFragment.categoryAdapter;
                    List<MovieCategory> list = categoryAdapter.items;
                    // The category object's lock flag is cleared only when the adapter has items;
                    // notifyDataSetChanged then redraws the rows with the new flag.
                    if (list != null && !list.isEmpty()) {
                        category.setLocked(Boolean.FALSE);
                        categoryAdapter.notifyDataSetChanged();
                    }
                }
                // Dismissed on both outcomes, so retrying after a wrong password means reopening
                // the dialog.
                dialog.dismiss();
                return;
            }
            case 1: {
                MoviesBaseFragment moviesBaseFragment2 = (MoviesBaseFragment) frameworkFragment;
                MovieCategory category = (MovieCategory) object;
                String enteredPassword = editText.getText().toString();
                String correctPassword = moviesBaseFragment2.viewModel.repository.preferences.getUserPassword();

                if (enteredPassword.isEmpty() || !enteredPassword.equals(correctPassword)) {
                    String errorMessage = moviesBaseFragment2.formatString(
                            new Object[]{""},
                            R.string.wrong_password);
                    com.bumptech.glide.ToastHelper.show(moviesBaseFragment2.requireContext(), errorMessage);
                } else {
                    // The lock is left set, so the next tap on this category asks for the password
                    // again.
                    moviesBaseFragment2.viewModel.openCategory(category.getCatId());
                }
                dialog.dismiss();
                return;
            }
            default: {
                BaseLiveFragment liveFragment = (BaseLiveFragment) frameworkFragment;
                LiveCategory category = (LiveCategory) object;
                String[] whitelistIds = BaseLiveFragment.NAMES;
                String enteredPassword = editText.getText().toString();
                String correctPassword = liveFragment.viewModel.repository.preferences.getUserPassword();

                if (enteredPassword.isEmpty() || !enteredPassword.equals(correctPassword)) {
                    String errorMessage = liveFragment.formatString(
                            new Object[]{""},
                            R.string.wrong_password);
                    // The live branch reports the error through the fragment's showMessage rather
                    // than ToastHelper.show.
                    liveFragment.showMessage(errorMessage);
                } else {
                    BaseViewModel viewModel = liveFragment.viewModel;
                    String id = category.getId();
                    // Same id rule as the movie branch, in the item_group_live_category group.
                    if (!"-1".equals(id) && !"-2".equals(id)) {
                        viewModel.updateItem(id, "item_group_live_category", "item_type_lock", "item_action_false");
                    }
                    CategoryAdapter categoryAdapter = liveFragment.categoryAdapter;
                    List<LiveCategory> list = categoryAdapter.items;
                    if (list != null && !list.isEmpty()) {
                        category.setLocked(Boolean.FALSE);
                        categoryAdapter.notifyDataSetChanged();
                    }
                }
                dialog.dismiss();
                return;
            }
        }
    }
}
