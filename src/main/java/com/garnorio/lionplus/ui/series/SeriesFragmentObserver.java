package com.garnorio.lionplus.ui.series;

import androidx.lifecycle.Observer;

import com.garnorio.lionplus.data.model.SeriesCategory;
import com.garnorio.lionplus.ui.movies.CategoryItemClickListener;

import java.util.List;

/**
 * LiveData observer for BaseSeriesFragment: kinds 1 and 2 show a series list in the grid, kind 3
 * fills the category list and restores its selection.
 */
public final class SeriesFragmentObserver implements Observer {
    public final BaseSeriesFragment fragment;
    public final int kind;

    public SeriesFragmentObserver(BaseSeriesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object obj) {
        BaseSeriesFragment f = fragment;
        List list = (List) obj;
        switch (kind) {
            case 1:
            case 2:
                // A null or empty list clears the grid
                f.seriesAdapter.items = list;
                f.seriesAdapter.notifyDataSetChanged();
                if (f.categoryNameView != null && f.selectedCategory != null) {
                    f.categoryNameView.setText(f.selectedCategory.getCatName());
                    f.categoryNameView.setVisibility(android.view.View.VISIBLE);
                }
                // Focus goes to the first poster only when there is one
                if (list != null && !list.isEmpty()) {
                    f.recyclerView.scrollToPosition(0);
                    f.recyclerView.requestFocus();
                }
                return;
            default:
                if (list == null || list.isEmpty()) return;
                f.categoryAdapter.items = list;
                f.categoryAdapter.notifyDataSetChanged();
                f.categoryList.setOnItemClickListener(new CategoryItemClickListener(1, f));
                // After a saved move the moved category is selected again by id
                if (f.movedCatId != null) {
                    for (int i = 0; i < list.size(); i++) {
                        if (((SeriesCategory) list.get(i)).getCatId().equals(f.movedCatId)) {
                            f.selectedCategoryIndex = i;
                            f.categoryList.setSelection(i);
                            f.movedCatId = null;
                            return;
                        }
                    }
                } else if (f.selectedCategoryIndex >= 0 && f.selectedCategoryIndex < list.size()) {
                    f.categoryList.setSelection(f.selectedCategoryIndex);
                }
                return;
        }
    }
}
