/*
 * Handles a tap on a category row for either the movie screen (type 0) or the series screen (any
 * other type); both branches do the same steps against their own fragment and view model. The
 * tapped position and category are stored on the fragment first. A special or unlocked category
 * then loads at once, while a locked one opens a parental password dialog whose OK button hands
 * the category to a password-confirm listener built with action 1. Either way the fragment's
 * categoryLiveData gets an observer afterwards, unless it already has one.
 */
package com.garnorio.lionplus.ui.movies;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.garnorio.lionplus.data.model.MovieCategory;
import com.garnorio.lionplus.data.model.SeriesCategory;
import com.nova.plus.R;

import dialogs.DialogClickListener;
import androidx.fragment.app.Fragment;

/** @noinspection ALL */
public final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * 0 selects the movie branch; every other value selects the series branch, and target must
     * then be of the matching fragment class or the cast fails.
     */
    public final int type;
    public final Fragment target;

    public CategoryItemClickListener(int type, Fragment fragmentClickTarget) {
        this.type = type;
        this.target = fragmentClickTarget;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.type) {
            case 0: {
                MoviesBaseFragment moviesBaseFragment = (MoviesBaseFragment) this.target;
                // Stored before the lock check, so the fragment holds the tapped row even when the
                // password dialog is shown instead of loading.
                moviesBaseFragment.categoryPosition = i;
                moviesBaseFragment.selectedCategory = moviesBaseFragment.categoryAdapter.getMovieCategory(i);
                // Special categories skip the lock lookup entirely; others are looked up by catId
                // in the item_group_movie_category group.
                if (MoviesBaseFragment.isSpecialCategory(moviesBaseFragment.selectedCategory) ||
                        !moviesBaseFragment.viewModel.isItemLocked(moviesBaseFragment.selectedCategory.getCatId(), "item_group_movie_category")) {
                    moviesBaseFragment.loadCategory(moviesBaseFragment.selectedCategory);
                } else {
                    MovieCategory category = moviesBaseFragment.selectedCategory;
                    AlertDialog.Builder builder = new AlertDialog.Builder(moviesBaseFragment.requireContext());
                    View dialogView = moviesBaseFragment.requireActivity().getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
                    EditText editText = (EditText) dialogView.findViewById(R.id.password);
                    // The soft keyboard is not raised on focus; a click on the field calls
                    // MoviesOnClickListener action 1, which calls showKeyboard.
                    editText.setShowSoftInputOnFocus(false);
                    editText.setOnClickListener(new MoviesOnClickListener(moviesBaseFragment, 1));
                    Button okButton = (Button) dialogView.findViewById(R.id.enter_password);
                    Button cancelButton = (Button) dialogView.findViewById(R.id.cancel_button);
                    builder.setView(dialogView);
                    AlertDialog alertDialog = builder.create();
                    Window window = alertDialog.getWindow();
                    // A transparent window background leaves only the inflated layout visible.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    window.setSoftInputMode(3);
                    alertDialog.show();
                    cancelButton.setOnClickListener(new DialogClickListener(alertDialog, 13));
                    // PasswordConfirmListener action 1 opens the category once on the right
                    // password without clearing its lock, and dismisses the dialog either way.
                    okButton.setOnClickListener(new PasswordConfirmListener(moviesBaseFragment, editText, category, alertDialog, 1));
                }
                // Reached after either branch, including while the password dialog is still open.
                // An observer already on the list serves every later tap.
                if (!moviesBaseFragment.viewModel.categoryLiveData.hasObservers())
                moviesBaseFragment.viewModel.categoryLiveData.observe(moviesBaseFragment.getViewLifecycleOwner(), new MoviesCategoryObserver(moviesBaseFragment, 0));
                return;
            }
            default: {
                com.garnorio.lionplus.ui.series.BaseSeriesFragment seriesFragment = (com.garnorio.lionplus.ui.series.BaseSeriesFragment) this.target;
                seriesFragment.selectedCategoryIndex = i;
                // Series counterpart of the steps above, using getSeriesCategory, the
                // item_group_series_category group and a cancel DialogClickListener tagged 17
                // instead of 13.
                seriesFragment.selectedCategory = seriesFragment.categoryAdapter.getSeriesCategory(i);
                if (com.garnorio.lionplus.ui.series.BaseSeriesFragment.isSpecialCategory(seriesFragment.selectedCategory) ||
                        !seriesFragment.viewModel.isItemLocked(seriesFragment.selectedCategory.getCatId(), "item_group_series_category")) {
                    seriesFragment.loadCategory(seriesFragment.selectedCategory);
                } else {
                    SeriesCategory seriesCategory = seriesFragment.selectedCategory;
                    AlertDialog.Builder builder = new AlertDialog.Builder(seriesFragment.requireContext());
                    View dialogView = seriesFragment.requireActivity().getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
                    EditText editText = (EditText) dialogView.findViewById(R.id.password);
                    editText.setShowSoftInputOnFocus(false);
                    editText.setOnClickListener(new com.garnorio.lionplus.ui.series.SeriesViewClickListener(seriesFragment, 1));
                    Button okButton = (Button) dialogView.findViewById(R.id.enter_password);
                    Button cancelButton = (Button) dialogView.findViewById(R.id.cancel_button);
                    builder.setView(dialogView);
                    AlertDialog alertDialog = builder.create();
                    Window window = alertDialog.getWindow();
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    window.setSoftInputMode(3);
                    alertDialog.show();
                    cancelButton.setOnClickListener(new DialogClickListener(alertDialog, 17));
                    okButton.setOnClickListener(new com.garnorio.lionplus.ui.series.SeriesPasswordConfirmListener(seriesFragment, editText, seriesCategory, alertDialog, 1));
                }
                if (!seriesFragment.viewModel.series.hasObservers())
                seriesFragment.viewModel.series.observe(seriesFragment.getViewLifecycleOwner(), new com.garnorio.lionplus.ui.series.SeriesFragmentObserver(seriesFragment, 1));
                return;
            }
        }
    }
}
