package com.garnorio.lionplus.ui.series;

import androidx.lifecycle.MutableLiveData;

import com.garnorio.lionplus.data.model.Series;
import com.garnorio.lionplus.data.model.SeriesCategory;
import com.garnorio.lionplus.ui.movies.MoviesViewModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import base.BaseViewModel;
import errors.ErrorHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import providers.ViewModelFactoryBase;
import repository.AppContainer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Series screen state: the category list, the shown series and their sort. Mirrors MoviesViewModel:
 * local reads run on the background scheduler and land in SeriesCallback kinds on the main thread;
 * network reads run the native loaders, whose callbacks save the answer and read it back locally.
 */
public class SeriesViewModel extends BaseViewModel {

    // Categories shown in the list, observed by SeriesFragmentObserver kind 3
    public final MutableLiveData categories = new MutableLiveData();
    // Series shown in the grid, observed by SeriesFragmentObserver kind 2 / SeriesCategoryObserver kind 1
    public final MutableLiveData series = new MutableLiveData();
    // Last list as received, before sorting (SeriesCallback 1/10, the sort dialog re-sorts a copy)
    public ArrayList<Series> allSeries = new ArrayList<>();
    // Index into BaseSeriesFragment.sortOptions: 0 keeps the order received
    public int sortMode = 0;
    // True while a search request is out: its answer is not a whole category, so no refresh mark
    public volatile boolean searching = false;

    public SeriesViewModel(AppContainer appContainer, ViewModelFactoryBase schedulers) {
        super(appContainer, schedulers);
    }

    public native void loadSeriesData(String request);

    public native void loadSeriesCategoriesData(String request);

    /** Sorts in place by sortMode: 1 year (newest first), 2 rating (highest first), 3 A-Z, 4 Z-A. */
    public final void sortSeries(ArrayList<Series> list) {
        Comparator<Series> byName = (a, b) -> String.valueOf(a.getName()).compareToIgnoreCase(String.valueOf(b.getName()));
        switch (sortMode) {
            case 1:
                Collections.sort(list, (a, b) -> Integer.compare(MoviesViewModel.parseLeadingInt(b.getYear()), MoviesViewModel.parseLeadingInt(a.getYear())));
                break;
            case 2:
                Collections.sort(list, (a, b) -> Double.compare(parseRating(b.getRating()), parseRating(a.getRating())));
                break;
            case 3:
                Collections.sort(list, byName);
                break;
            case 4:
                Collections.sort(list, byName.reversed());
                break;
            default:
                break;
        }
    }

    // "" or text that is no number counts as 0
    static double parseRating(String rating) {
        try {
            return Double.parseDouble(rating.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Subscribes a local read; results go to SeriesCallback(onSuccess) / SeriesCallback(onError) on the main thread. */
    private void subscribe(io.reactivex.rxjava3.core.Single request, int onSuccess, int onError) {
        setLoading(true);
        ConsumerSingleObserver observer = new ConsumerSingleObserver(new SeriesCallback(this, onSuccess), 1, new SeriesCallback(this, onError));
        try {
            request.subscribeOn(Schedulers.io()).subscribe(new SingleObserveOn.ObserveOnSingleObserver(observer, ViewModelFactoryBase.mainScheduler()));
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw ErrorHelper.wrap(ex, "subscribeActual failed", ex);
        }
        disposables.add(observer);
    }

    /** Local categories (specials first, custom order) to SeriesCallback 0. */
    public final void loadCategories() {
        subscribe(repository.localSource.observeAllSeries(), 0, 2);
    }

    /** Series of one stored category, sorted, to SeriesCallback 1. */
    public final void requestSeriesByCategory(String categoryId) {
        subscribe(repository.localSource.observeSeriesList(categoryId), 1, 6);
    }

    /** Series continue watching ("-2"): history rows to SeriesCallback 5. */
    public final void loadContinueWatching() {
        subscribe(repository.localSource.observeFavourites(), 5, 7);
    }

    /** Categories: fetched from the panel when due or when none are stored, else read locally. */
    public final void start() {
        setLoading(true);
        if (repository.preferences.isRefreshDue("all", "series_categories")) {
            new Thread(new androidx.core.app.CatalogueTask(11, this)).start();
        } else {
            io.reactivex.rxjava3.core.Observable request = repository.localSource.observeMappedWatchHistories();
            LambdaObserver observer = new LambdaObserver(new SeriesCallback(this, 8), new SeriesCallback(this, 9));
            request.subscribeOn(Schedulers.io()).observeOn(ViewModelFactoryBase.mainScheduler()).subscribe(observer);
            disposables.add(observer);
        }
    }

    /** A category's series: fetched when due or none are stored for it, else read locally. */
    public final void loadSeriesByCategory(String categoryId) {
        setLoading(true);
        if (repository.preferences.isRefreshDue(categoryId, "series")) {
            new Thread(new SeriesQueryTask(this, categoryId, 0)).start();
        } else {
            io.reactivex.rxjava3.core.Observable request = repository.localSource.observeEpisodeHistory(categoryId);
            // true (nothing stored) fetches, false reads
            LambdaObserver observer = new LambdaObserver(
                    (io.reactivex.rxjava3.functions.Consumer) empty -> {
                        if ((Boolean) empty) {
                            new Thread(new SeriesQueryTask(this, categoryId, 0)).start();
                        } else {
                            requestSeriesByCategory(categoryId);
                        }
                    }, new SeriesCallback(this, 11));
            request.subscribeOn(Schedulers.io()).observeOn(ViewModelFactoryBase.mainScheduler()).subscribe(observer);
            disposables.add(observer);
        }
    }

    /** Search on the panel: the answer (search_series) is shown as it comes. */
    public final void search(String query) {
        setLoading(true);
        searching = true;
        new Thread(new SeriesQueryTask(this, query, 1)).start();
    }

    /**
     * Answer to series_list or search_series: saved, marked refreshed for its category and shown
     * (sorted). Runs on the native caller's thread, so the list is published with a post.
     */
    public void onSeriesDataReceived(String text) {
        try {
            if (!text.isEmpty() && !text.equals("Null") && text.startsWith("[") && text.endsWith("]")) {
                List<Series> list = new Gson().fromJson(text, new TypeToken<List<Series>>() {}.getType());
                if (list != null && !list.isEmpty()) {
                    repository.localSource.insertSeries(list);
                    if (!searching) {
                        repository.markUpdated(list.get(0).getCategoryId(), "series");
                    }
                    ArrayList<Series> sorted = new ArrayList<>(list);
                    allSeries = new ArrayList<>(list);
                    sortSeries(sorted);
                    series.postValue(sorted);
                }
            }
        } catch (JsonSyntaxException e) {
            e.getMessage();
        }
        searching = false;
        setLoading(false);
    }

    /** Answer to series_categories: saved with their group, marked refreshed, then read back locally. */
    public void onSeriesCategoriesDataReceived(String text) {
        try {
            if (!text.isEmpty() && !text.equals("Null") && text.startsWith("[") && text.endsWith("]")) {
                List<SeriesCategory> list = new Gson().fromJson(text, new TypeToken<List<SeriesCategory>>() {}.getType());
                if (list != null) {
                    repository.localSource.insertWatchHistories(list);
                    ArrayList<String[]> group = new ArrayList<>();
                    for (SeriesCategory cat : list) {
                        group.add(new String[]{cat.getCatId(), cat.getCatName()});
                    }
                    saveItemGroup("item_group_series_category", group);
                    repository.markUpdated("all", "series_categories");
                    loadCategories();
                    return;
                }
            }
        } catch (JsonSyntaxException e) {
            e.getMessage();
        }
        setLoading(false);
    }
}
