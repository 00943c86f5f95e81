/*
 * Receives results and errors from the view model's asynchronous loads and turns them into
 * LiveData updates. The variant fixed at construction picks the handler: movie lists are copied
 * into movieList and published to categoryLiveData, watch history is turned into Movie objects, a
 * category list triggers the fragment's first selection, and a boolean chooses between a
 * background thread and a category request. Every error variant only clears the loading flag.
 * run() ignores the variant and always requests all movies.
 */
package com.garnorio.lionplus.ui.movies;

import androidx.lifecycle.MutableLiveData;

import com.garnorio.lionplus.data.model.Movie;
import com.garnorio.lionplus.data.model.WatchHistory;
import com.nova.plus.R;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class MoviesViewModelCallback implements Consumer, Action {
    public final int variant;
    public final MoviesViewModel viewModel;

    public MoviesViewModelCallback(MoviesViewModel moviesViewModel, int i) {
        this.variant = i;
        this.viewModel = moviesViewModel;
    }

    @Override
    public void run() {
        this.viewModel.requestAllMovies();
    }

    @Override
    public void accept(Object obj) {
        switch (this.variant) {
            case 0:
                List list = (List) obj;
                MoviesViewModel viewModel = this.viewModel;
                if (list != null) {
                    // movieList keeps the list as received, while the published copy is sorted by
                    // the current sortMode, so a later sort change re-sorts from the received
                    // order.
                    viewModel.movieList = new ArrayList(list);
                    MutableLiveData liveData = viewModel.categoryLiveData;
                    ArrayList arrayList = new ArrayList(list);
                    viewModel.sortMovies(arrayList);
                    liveData.setValue(arrayList);
                }
                // The loading flag is cleared even when the list is null.
                viewModel.setLoading(false);
                return;
            case 1:
                List list2 = (List) obj;
                MoviesViewModel viewModel2 = this.viewModel;
                if (list2 != null) {
                    viewModel2.movieList = new ArrayList(list2);
                    MutableLiveData liveData2 = viewModel2.categoryLiveData;
                    ArrayList arrayList2 = new ArrayList(list2);
                    viewModel2.sortMovies(arrayList2);
                    liveData2.setValue(arrayList2);
                }
                viewModel2.setLoading(false);
                return;
            case 2:
                Throwable th = (Throwable) obj;
                this.viewModel.setLoading(false);
                return;
            case 3:
                List<WatchHistory> records = (List) obj;
                MoviesViewModel viewModel3 = this.viewModel;
                viewModel3.getClass();
                ArrayList arrayList3 = new ArrayList();
                // Fields the history record lacks are filled with empty strings, and the last two
                // flags are passed as false and true.
                for (WatchHistory record : records) {
                    arrayList3.add(new Movie(record.getContentId(), record.getTitle(), record.getCategoryId(),
                            record.getIcon(), record.getBackdrop(), "", "", record.getRating(), record.getGenre(),
                            "", "", "", false, true));
                }
                // Unlike variants 0 and 1, this list is published in history order without
                // sortMovies.
                viewModel3.movieList = new ArrayList(arrayList3);
                viewModel3.categoryLiveData.setValue(new ArrayList(arrayList3));
                viewModel3.setLoading(false);
                return;
            case 4:
                Throwable th2 = (Throwable) obj;
                this.viewModel.setLoading(false);
                return;
            case 5:
                List list3 = (List) obj;
                MoviesViewModel viewModel4 = this.viewModel;
                viewModel4.getClass();
                viewModel4.movieList = new ArrayList(list3);
                viewModel4.categoryLiveData.setValue(new ArrayList(list3));
                viewModel4.setLoading(false);
                return;
            case 6:
                Throwable th3 = (Throwable) obj;
                this.viewModel.setLoading(false);
                return;
            case 7:
                Throwable th4 = (Throwable) obj;
                this.viewModel.setLoading(false);
                return;
            default:
                Throwable th7 = (Throwable) obj;
                this.viewModel.setLoading(false);
                return;
            case 9:
                List list4 = (List) obj;
                MoviesViewModel viewModel5 = this.viewModel;
                if (list4 != null && !list4.isEmpty()) {
                    viewModel5.movieLiveData.setValue(list4);
                    // The host reference must still hold a MoviesActivity; if no fragment is found
                    // in fragment_container, only the loading flag is cleared.
                    MoviesBaseFragment fragment = (MoviesBaseFragment) ((MoviesActivity) viewModel5.viewRef.get())
                            .getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (fragment != null) {
                        List list5 = fragment.categoryAdapter.getItems();
                        if (list5 != null && !list5.isEmpty()) {
                            // The third category is chosen when there are more than two, else the
                            // first: five categories select index 2, two select index 0.
                            int position = list5.size() > 2 ? 2 : 0;
                            fragment.categoryList.setSelection(position);
                            fragment.categoryList.smoothScrollToPosition(0);
                            fragment.categoryPosition = position;
                            fragment.selectedCategory = fragment.categoryAdapter.getMovieCategory(position);
                            fragment.loadCategory(fragment.selectedCategory);
                            // The movie list observer is attached only here, after the first
                            // category has been loaded.
                            fragment.viewModel.categoryLiveData.observe(fragment.getViewLifecycleOwner(), new MoviesCategoryObserver(fragment, 1));
                        }
                    }
                    viewModel5.setLoading(false);
                    return;
                }
                viewModel5.setLoading(false);
                return;
            case 10:
                Throwable th5 = (Throwable) obj;
                this.viewModel.setLoading(false);
                return;
            case 11:
                Boolean valueOf = (Boolean) obj;
                MoviesViewModel viewModel6 = this.viewModel;
                viewModel6.getClass();
                // true sets loading and runs a task on a new thread; false requests the categories
                // directly.
                if (valueOf.booleanValue()) {
                    viewModel6.setLoading(true);
                    new Thread(new androidx.core.app.CatalogueTask(9, viewModel6)).start();
                    return;
                }
                viewModel6.requestMovieCategories();
                return;
            case 12:
                Throwable th6 = (Throwable) obj;
                this.viewModel.setLoading(false);
                return;
        }
    }
}
