/*
 * One class holds several Rx callbacks for SeriesViewModel, with kind choosing the branch accept
 * runs. As a Consumer it publishes categories, series lists or continue-watching rows into the
 * view model's LiveData, starts follow-up loads, and clears the loading flag on success and on
 * error. As an Action it asks for continue-watching again. Category results also drive the
 * fragment in the activity's fragment_container: they pick a starting category, load it, and start
 * observing the series.
 */
package com.garnorio.lionplus.ui.series;

import com.garnorio.lionplus.data.model.Series;
import com.garnorio.lionplus.data.model.SeriesCategory;
import com.garnorio.lionplus.data.model.WatchHistory;
import com.nova.plus.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class SeriesCallback implements Consumer, Action {

    /**
     * Fixed at construction; kinds 2, 4, 6, 7, 9 and 11, and any unknown value, take the error
     * branch.
     */
    public final int kind;

    public final SeriesViewModel viewModel;




    public SeriesCallback(SeriesViewModel viewModel,int kind) {
        this.kind = kind;
        this.viewModel = viewModel;


    }

    @Override
    public void accept(Object o) {
        switch (kind){
            case 0:
            {
                List list = (List) o;
                // A null or empty category list only clears loading and leaves the old categories
                // in place.
                if (list == null || list.isEmpty()) {
                    viewModel.setLoading(false);
                    break;
                }
                viewModel.categories.setValue(list);
                // Requires viewRef to hold a live SeriesActivity.
                SeriesActivity activity = (SeriesActivity) viewModel.viewRef.get();
                BaseSeriesFragment frag = (BaseSeriesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

                if (frag != null) {
                    List<SeriesCategory> cats = frag.categoryAdapter.getItems();

                    if (cats != null && !cats.isEmpty()) {
                        // Picks index 2 when there are more than two categories and 0 otherwise;
                        // with 5 categories index 2 is chosen, with 2 it is 0.
                        int index = (cats.size() > 2) ? 2 : 0;
                        frag.selectedCategoryIndex = index;
                        frag.categoryList.setSelection(index);
                        frag.categoryList.smoothScrollToPosition(0);
                        frag.selectedCategory = frag.categoryAdapter.getSeriesCategory(index);
                        frag.loadCategory(frag.selectedCategory);
                        // A new series observer is added each time this branch finds the fragment
                        // with categories.
                        frag.viewModel.series.observe(frag.getViewLifecycleOwner(),
                                new SeriesFragmentObserver(frag, 2)
                        );
                    }
                }
                viewModel.setLoading(false);
            }
            break;
            case 1:
            case 10:

            {
                List<Series> list = (List<Series>) o;
                if (list != null) {
                    // allSeries keeps the unsorted order for later sorts, and a separate sorted
                    // copy is published; a null list still clears loading.
                    viewModel.allSeries = new ArrayList<>(list); // cache original all series
                    ArrayList<Series> sorted = new ArrayList<>(list);
                    viewModel.sortSeries(sorted);
                    viewModel.series.setValue(sorted);
                }
                viewModel.setLoading(false);
            }

            break;
            case 3:
            {
                List<Series> list = (List<Series>) o;
                // The list is read without a null check here.
                viewModel.allSeries = new ArrayList<>(list); // a later sort re-sorts this list, not the last category's
                viewModel.series.setValue(new ArrayList<>(list));
                viewModel.setLoading(false);
            }
            break;
            case 5:
            {
                List<WatchHistory> history = (List<WatchHistory>) o;
                List<Series> continueRows = new ArrayList<>();
                for (WatchHistory h : history) {
                    // Each history entry becomes a Series with empty strings, 0, false and true in
                    // the fields the history does not carry.
                    continueRows.add(new Series(
                            h.getContentId(), h.getTitle(), h.getIcon(),
                            h.getCategoryId(), "", h.getBackdrop(),
                            h.getGenre(), "", "",
                            h.getRating(), "", "", 0, false, true
                    ));
                }
                viewModel.allSeries = new ArrayList<>(continueRows); // as kind 3
                viewModel.series.setValue(new ArrayList<>(continueRows));
                    viewModel.setLoading(false);
            }
            break;
            case 8:
            {
                Boolean exists = (Boolean) o;
                // When the value is true, loading is set and a background thread is started;
                // otherwise the categories load straight away.
                if (exists) {
                    viewModel.setLoading(true);

                    new Thread(new androidx.core.app.CatalogueTask(11, viewModel)).start();
                } else {
                    viewModel.loadCategories();
                }
            }
            break;
            case 2:
            case 4:
            case 6:
            case 7:
            case 9:
            case 11:
            default:
            {
                // The error is cast but not used; only the loading flag is cleared.
                Throwable ignored = (Throwable) o;
                viewModel.setLoading(false);
            }
            break;
               }

    }



    @Override
    public void run() {

        // As an Action it refreshes the continue-watching rows.
        viewModel.loadContinueWatching();
    }


}
