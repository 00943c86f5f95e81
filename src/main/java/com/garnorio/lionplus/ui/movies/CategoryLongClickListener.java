/*
 * Shows an options dialog when a category row is long-pressed, for either the movies list or the
 * series list. The variant set at construction decides which fragment type target is cast to and
 * which lock group key is checked, so a mismatched variant and target fail with a
 * ClassCastException. Special categories get no dialog, but the long press is still consumed. The
 * dialog's lock, move and cancel buttons pass the fragment, the shown dialog and the row data on
 * to other listeners.
 */
package com.garnorio.lionplus.ui.movies;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.garnorio.lionplus.data.model.MovieCategory;
import com.garnorio.lionplus.data.model.SeriesCategory;
import com.garnorio.lionplus.ui.live.CategoryLockClickListener;
import com.garnorio.lionplus.ui.live.CategoryMoveClickListener;
import com.garnorio.lionplus.ui.series.BaseSeriesFragment;
import com.nova.plus.R;

import dialogs.DialogClickListener;
import androidx.fragment.app.Fragment;

public final class CategoryLongClickListener implements AdapterView.OnItemLongClickListener {
    /**
     * 0 selects the movies branch; any other value selects the series branch.
     */
    public final int variant;
    public final Fragment target;

    public CategoryLongClickListener(int i, Fragment target) {
        this.variant = i;
        this.target = target;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterView, View view, final int i, long j) {
        switch (this.variant) {
            case 0:
                MoviesBaseFragment fragment = (MoviesBaseFragment) this.target;
                MovieCategory category = fragment.categoryAdapter.getMovieCategory(i);
                // Categories with id "-1" or "-2" are skipped, so only ordinary categories can be
                // locked or moved.
                if (!MoviesBaseFragment.isSpecialCategory(category)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                    View inflate = fragment.requireActivity().getLayoutInflater().inflate(R.layout.category_options_dialog, null);
                    Button button = (Button) inflate.findViewById(R.id.button_lock);
                    Button button2 = (Button) inflate.findViewById(R.id.button_move);
                    Button button3 = (Button) inflate.findViewById(R.id.button_cancel);
                    // The lock state is read under the same group key that saveCategoryOrder uses
                    // for movie categories, and it picks the label: a locked category offers
                    // remove_lock, an unlocked one add_lock.
                    boolean locked = fragment.viewModel.isItemLocked(category.getCatId(), "item_group_movie_category");
                    button.setText(fragment.getString(locked ? R.string.remove_lock : R.string.add_lock));
                    builder.setView(inflate);
                    AlertDialog create = builder.create();
                    // A ColorDrawable of color 0 is fully transparent, so only the inflated
                    // layout's own background shows.
                    create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    create.show();
                    // The lock listener gets the state read above, so it acts on the state at the
                    // moment the dialog opened.
                    button.setOnClickListener(new CategoryLockClickListener(fragment, create, locked, category, 1));
                    button2.setOnClickListener(new CategoryMoveClickListener(fragment, create, i, 1));
                    button3.setOnClickListener(new DialogClickListener(create, 14));
                    break;
                }
                break;
            default:
                BaseSeriesFragment fragment2 = (BaseSeriesFragment) this.target;
                final SeriesCategory category2 = fragment2.categoryAdapter.getSeriesCategory(i);
                if (!BaseSeriesFragment.isSpecialCategory(category2)) {
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(fragment2.requireContext());
                    View inflate2 = fragment2.requireActivity().getLayoutInflater().inflate(R.layout.category_options_dialog, null);
                    Button button4 = (Button) inflate2.findViewById(R.id.button_lock);
                    Button button5 = (Button) inflate2.findViewById(R.id.button_move);
                    Button button6 = (Button) inflate2.findViewById(R.id.button_cancel);
                    // Series categories use their own group key, so a movie and a series category
                    // with the same id keep separate lock states.
                    final boolean locked2 = fragment2.viewModel.isItemLocked(category2.getCatId(), "item_group_series_category");
                    button4.setText(fragment2.getString(locked2 ? R.string.remove_lock : R.string.add_lock));
                    builder2.setView(inflate2);
                    final AlertDialog create2 = builder2.create();
                    create2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    create2.show();
                    button4.setOnClickListener(new CategoryLockClickListener(fragment2, create2, locked2, category2, 2));
                    button5.setOnClickListener(new CategoryMoveClickListener(fragment2, create2, i, 2));
                    button6.setOnClickListener(new DialogClickListener(create2, 18));
                    break;
                }
                break;
        }
        // Returning true in every case stops the item click from also firing after the long press,
        // even when no dialog was shown.
        return true;
    }
}
