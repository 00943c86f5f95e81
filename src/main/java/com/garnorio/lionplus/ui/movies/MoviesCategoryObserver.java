/*
 * Reacts to movie list updates, category list updates and sort menu choices for
 * MoviesBaseFragment. Variants 0 and 1 put a movie list into the grid adapter, show the selected
 * category's name and move focus to the first item. Any other variant fills the category list and
 * restores its selection. The sort callback writes the chosen index into both the fragment and its
 * view model and republishes the current movies.
 */
package com.garnorio.lionplus.ui.movies;

import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.garnorio.lionplus.data.model.MovieCategory;

import adapter.CategoryAdapter;
import adapter.SeriesGridAdapter;
import widget.ItemSelectListener;

import java.util.ArrayList;
import java.util.List;

public final class MoviesCategoryObserver implements Observer, ItemSelectListener {
    public final int variant;
    public final MoviesBaseFragment fragment;

    public MoviesCategoryObserver(MoviesBaseFragment moviesBaseFragment, int i) {
        this.variant = i;
        this.fragment = moviesBaseFragment;
    }

    @Override
    public void onItemSelected(int i) {
        MoviesBaseFragment moviesBaseFragment = this.fragment;
        // The index must lie within sortOptions, which has five entries, so 0 to 4; index 3 shows
        // "A - Z".
        moviesBaseFragment.sortIndex = i;
        moviesBaseFragment.sortLabel.setText(moviesBaseFragment.sortOptions[i]);
        MoviesViewModel moviesViewModel = moviesBaseFragment.viewModel;
        moviesViewModel.sortMode = i;
        // With no movies loaded there is nothing to re-sort, so only the label and sort mode
        // change.
        if (!moviesViewModel.movieList.isEmpty()) {
            MutableLiveData liveData = moviesViewModel.categoryLiveData;
            // A copy is sorted and published, so movieList keeps its load order and every sort
            // starts from it.
            ArrayList arrayList = new ArrayList(moviesViewModel.movieList);
            moviesViewModel.sortMovies(arrayList);
            liveData.setValue(arrayList);
        }
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.variant) {
            case 0:
                List list2 = (List) obj;
                MoviesBaseFragment moviesBaseFragment = this.fragment;
                SeriesGridAdapter seriesGridAdapter = moviesBaseFragment.movieAdapter;
                // The list is stored even when null or empty, so a category with no movies clears
                // the grid.
                seriesGridAdapter.items = list2;
                seriesGridAdapter.notifyDataSetChanged();
                // selectedCategory must already be set when this runs, or getCatName throws.
                String catName = moviesBaseFragment.selectedCategory.getCatName();
                TextView textView = moviesBaseFragment.categoryNameView;
                if (textView != null) {
                    textView.setText(catName);
                    moviesBaseFragment.categoryNameView.setVisibility(android.view.View.VISIBLE);
                }
                // Focus moves to the grid only when it has items; with an empty list focus stays
                // where it was.
                if (list2 != null && list2.size() > 0) {
                    moviesBaseFragment.movieRecycler.scrollToPosition(0);
                    moviesBaseFragment.movieRecycler.requestFocus();
                    return;
                }
                return;
            case 1:
                List list3 = (List) obj;
                MoviesBaseFragment moviesBaseFragment2 = this.fragment;
                SeriesGridAdapter seriesGridAdapter2 = moviesBaseFragment2.movieAdapter;
                seriesGridAdapter2.items = list3;
                seriesGridAdapter2.notifyDataSetChanged();
                String catName2 = moviesBaseFragment2.selectedCategory.getCatName();
                TextView textView2 = moviesBaseFragment2.categoryNameView;
                if (textView2 != null) {
                    textView2.setText(catName2);
                    moviesBaseFragment2.categoryNameView.setVisibility(android.view.View.VISIBLE);
                }
                if (list3 != null && list3.size() > 0) {
                    moviesBaseFragment2.movieRecycler.scrollToPosition(0);
                    moviesBaseFragment2.movieRecycler.requestFocus();
                    return;
                }
                return;
            default:
                List list4 = (List) obj;
                // A null or empty category list is ignored and the adapter keeps its previous
                // rows.
                if (list4 != null && !list4.isEmpty()) {
                    MoviesBaseFragment moviesBaseFragment3 = this.fragment;
                    CategoryAdapter categoryAdapter = moviesBaseFragment3.categoryAdapter;
                    categoryAdapter.items = list4;
                    categoryAdapter.notifyDataSetChanged();
                    moviesBaseFragment3.categoryList.setOnItemClickListener(new CategoryItemClickListener(0, moviesBaseFragment3));
                    // A pending id comes from saveCategoryOrder: the moved category is found by id
                    // in the fresh list and selected, so a row moved to index 3 is selected at 3.
                    // If the id is absent, nothing is selected and it stays pending.
                    if (moviesBaseFragment3.pendingCategoryId != null) {
                        int i = 0;
                        while (true) {
                            if (i < list4.size()) {
                                if (((MovieCategory) list4.get(i)).getCatId().equals(moviesBaseFragment3.pendingCategoryId)) {
                                    moviesBaseFragment3.categoryPosition = i;
                                    moviesBaseFragment3.categoryList.setSelection(i);
                                    moviesBaseFragment3.pendingCategoryId = null;
                                    return;
                                }
                                i++;
                            } else {
                                return;
                            }
                        }
                    } else {
                        // Otherwise the last position is restored only if it fits the new list;
                        // position 4 with three rows leaves the selection alone.
                        if (moviesBaseFragment3.categoryPosition < 0 || list4.size() <= moviesBaseFragment3.categoryPosition) {
                            return;
                        }
                        moviesBaseFragment3.categoryList.setSelection(moviesBaseFragment3.categoryPosition);
                        return;
                    }
                }
                return;
        }
    }
}
