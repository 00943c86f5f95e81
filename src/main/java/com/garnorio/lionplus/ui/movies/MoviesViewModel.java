/*
 * Holds the movie screen's state and starts every movie and category load. Each request method
 * follows one pattern: it sets loading on, takes a data source call, runs it on
 * Schedulers.io(), and delivers results on the main scheduler to MoviesViewModelCallback
 * instances tagged with an integer. It also keeps the observer in disposables. The two
 * data-received methods take raw JSON text, store it through AppContainer, schedule its next refresh
 * and chain the next request. openCategory and MoviesActivity later check isRefreshDue: a due
 * refresh takes a network fetch, otherwise the local path.
 */
package com.garnorio.lionplus.ui.movies;

import androidx.lifecycle.MutableLiveData;

import com.garnorio.lionplus.data.model.Movie;
import com.garnorio.lionplus.data.model.MovieCategory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import base.BaseViewModel;
import errors.ErrorHelper;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import providers.ViewModelFactoryBase;
import repository.AppContainer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class MoviesViewModel extends BaseViewModel {

    /**
     * Read by sortMovies; any value other than 1 to 4 also leaves the list untouched.
     */
    public int sortMode = 0; // 排序方式，0 表示保持原顺序
    public ArrayList<Movie> movieList = new ArrayList<>();
    /**
     * Consumed and cleared by onMoviesDataReceived, which then calls requestMovies with it instead
     * of using the first category; openCategory also clears it.
     */
    public String pendingCategory = null;  // 收到影片数据后要加载的分类

    public MoviesViewModel(AppContainer appContainer, ViewModelFactoryBase schedulers) {
        super(appContainer, schedulers);
    }

    /**
     * Fragments observe categoryLiveData; CategoryItemClickListener registers a
     * MoviesCategoryObserver on it for the fragment's view lifecycle.
     */
    public final MutableLiveData categoryLiveData = new MutableLiveData();
    public final MutableLiveData movieLiveData = new MutableLiveData();

    /**
     * Tries the whole trimmed string first, then deletes every non-digit and parses the first four
     * digits left. Examples: " 42 " gives 42; "2019-05-01" fails, leaves "20190501" and gives
     * 2019; "12ab" leaves only "12", too short, so 0; null and empty give 0.
     */
    public static int parseLeadingInt(String s) {
        if (s == null || s.isEmpty()) return 0;
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException ignored) {
            // fallback: take the first 4 digits
            String digits = s.replaceAll("[^0-9]", "");
            // An overflowing value such as "99999999999" also lands here and yields 9999.
            if (digits.length() >= 4) {
                try { return Integer.parseInt(digits.substring(0,4)); } catch (NumberFormatException ignored2) {}
            }
            return 0;
        }
    }

    /**
     * Sorts the given list in place; modes 1 and 2 hand this view model to the comparator, modes 3
     * and 4 do not.
     */
    public final void sortMovies(ArrayList<Movie> list) {
        switch (sortMode) {
            case 4:
                java.util.Collections.sort(list, new androidx.media3.datasource.cache.MovieComparator(6));
                break;
            case 3:
                java.util.Collections.sort(list, new androidx.media3.datasource.cache.MovieComparator(5));
                break;
            case 2:
                java.util.Collections.sort(list, new androidx.media3.datasource.cache.MovieComparator(this, 4));
                break;
            case 1:
                java.util.Collections.sort(list, new androidx.media3.datasource.cache.MovieComparator(this, 3));
                break;
            default:
                break;
        }
    }

    /**
     * The observer is wrapped in a SingleObserveOn.ObserveOnSingleObserver with the main scheduler, so the consumers
     * tagged 9 and 10 run there. A NullPointerException from subscribing is rethrown unchanged and
     * any other Throwable is wrapped by ErrorHelper.wrap and thrown; in both cases the observer is
     * never added to disposables.
     */
    public final void requestMovieCategories() {
        setLoading(true);
        io.reactivex.rxjava3.core.Single request = repository.localSource.observeMovieCategories();
        io.reactivex.rxjava3.core.Single scheduled = request.subscribeOn(Schedulers.io());
        Scheduler mainScheduler = ViewModelFactoryBase.mainScheduler();
        MoviesViewModelCallback onSuccess = new MoviesViewModelCallback(this, 9);
        MoviesViewModelCallback onError = new MoviesViewModelCallback(this, 10);
        ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, 1, onError);
        try {
            scheduled.subscribe(new SingleObserveOn.ObserveOnSingleObserver(observer, mainScheduler));
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw ErrorHelper.wrap(ex, "subscribeActual failed", ex);
        }
        disposables.add(observer);
    }

    /**
     * Same pattern against loadMovies, with consumer tags 1 and 2.
     */
    public final void requestMovies(String categoryId) {
        setLoading(true);
        io.reactivex.rxjava3.core.Single request = repository.localSource.observeMovieStreams(categoryId);
        io.reactivex.rxjava3.core.Single scheduled = request.subscribeOn(Schedulers.io());
        Scheduler mainScheduler = ViewModelFactoryBase.mainScheduler();
        MoviesViewModelCallback onSuccess = new MoviesViewModelCallback(this, 1);
        MoviesViewModelCallback onError = new MoviesViewModelCallback(this, 2);
        ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, 1, onError);
        try {
            scheduled.subscribe(new SingleObserveOn.ObserveOnSingleObserver(observer, mainScheduler));
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw ErrorHelper.wrap(ex, "subscribeActual failed", ex);
        }
        disposables.add(observer);
    }

    /**
     * Same pattern against loadCategoryMovies, with consumer tags 0 and 7; onMoviesDataReceived
     * calls it for the first category of a fresh download.
     */
    public final void requestMoviesByCategory(String categoryId) {
        setLoading(true);
        io.reactivex.rxjava3.core.Single request = repository.localSource.observeMovieStreams(categoryId);
        io.reactivex.rxjava3.core.Single scheduled = request.subscribeOn(Schedulers.io());
        Scheduler mainScheduler = ViewModelFactoryBase.mainScheduler();
        MoviesViewModelCallback onSuccess = new MoviesViewModelCallback(this, 0);
        MoviesViewModelCallback onError = new MoviesViewModelCallback(this, 7);
        ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, 1, onError);
        try {
            scheduled.subscribe(new SingleObserveOn.ObserveOnSingleObserver(observer, mainScheduler));
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw ErrorHelper.wrap(ex, "subscribeActual failed", ex);
        }
        disposables.add(observer);
    }

    /**
     * Same pattern against loadAllMovies, with consumer tags 3 and 4.
     */
    public final void requestAllMovies() {
        setLoading(true);
        io.reactivex.rxjava3.core.Single request = repository.localSource.observeWatchHistories();
        io.reactivex.rxjava3.core.Single scheduled = request.subscribeOn(Schedulers.io());
        Scheduler mainScheduler = ViewModelFactoryBase.mainScheduler();
        MoviesViewModelCallback onSuccess = new MoviesViewModelCallback(this, 3);
        MoviesViewModelCallback onError = new MoviesViewModelCallback(this, 4);
        ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, 1, onError);
        try {
            scheduled.subscribe(new SingleObserveOn.ObserveOnSingleObserver(observer, mainScheduler));
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw ErrorHelper.wrap(ex, "subscribeActual failed", ex);
        }
        disposables.add(observer);
    }

    /**
     * Checks the per-category "movies" mark that onMoviesDataReceived sets. A category due for
     * refresh is fetched by a MoviesLoadTask on a new Thread. Any other category goes through the
     * empty check; the success consumer carries the category id and errors go to the consumer tagged 13.
     */
    public final void openCategory(String category){
        setLoading(true);
        pendingCategory = null;  // 清除待加载的分类
        AppContainer appContainer = this.repository;
        if (appContainer.preferences.isRefreshDue(category,"movies")){
            setLoading(true);
            new Thread(new MoviesLoadTask(this,category,0)).start();
        }else {
            io.reactivex.rxjava3.core.Observable request = appContainer.localSource.observeMappedLiveStreams(category);
            io.reactivex.rxjava3.core.Observable scheduled = request.subscribeOn(Schedulers.io()).observeOn(ViewModelFactoryBase.mainScheduler());
            androidx.media3.exoplayer.analytics.ItemCallback onSuccess = new androidx.media3.exoplayer.analytics.ItemCallback(this, 12, category);
            MoviesViewModelCallback onError = new MoviesViewModelCallback(this, 13);
            LambdaObserver observer = new LambdaObserver(onSuccess, onError);
            scheduled.subscribe(observer);
            disposables.add(observer);
        }

    }
    public native void loadMoviesData(String categoryId);
    public native void loadMovieCategoriesData(String movieData);

    /**
     * Requires non-null input, since isEmpty is called first. Only text that is non-empty, not
     * "Null" and wrapped in [ ] is parsed. Anything else ends with setLoading(false), as do a null
     * parse result, an empty list and a JsonSyntaxException. For a non-empty list the loading flag
     * stays on, because the follow-up request sets it again.
     */
    public void onMoviesDataReceived(String movies){

        try {
            if (!movies.isEmpty() && !movies.equals("Null") && movies.startsWith("[") && movies.endsWith("]")) {
                Type movieType = new MovieListType().getType();
                List<Movie> movieList = new Gson().fromJson(movies, movieType);
                if (movieList != null) {
                    // Save to database first
                    repository.saveMovies(movieList);
                    if (!movieList.isEmpty()) {
                        // If there is a pending category, load movies for that category
                        if (pendingCategory != null) {
                            requestMovies(pendingCategory);
                            pendingCategory = null;  // Clear the pending category
                        } else {
                            // Normal flow: save first category
                            String firstCategoryId = movieList.get(0).getCategoryId();
                            // Marking the first category updated makes a later openCategory for it
                            // take the local path until the refresh is due again.
                            repository.markUpdated(firstCategoryId, "movies");
                            requestMoviesByCategory(firstCategoryId);
                        }

                    } else {
                        setLoading(false);
                    }
                } else {
                    setLoading(false);
                }
            }else {
                setLoading(false);
            }
        } catch (JsonSyntaxException e) {
            e.getMessage();
            setLoading(false);
        }

    }
    /**
     * Same acceptance checks as onMoviesDataReceived, and likewise needs non-null input.
     */
    public void onMovieCategoriesDataReceived(String movieCategories){

        try {
            if (!movieCategories.isEmpty() && !movieCategories.equals("Null") && movieCategories.startsWith("[") && movieCategories.endsWith("]")) {
                Type movieCategoryType = new MovieCategoryListType().getType();
                List<MovieCategory> movieCategoryList = new Gson().fromJson(movieCategories, movieCategoryType);
                if (movieCategoryList != null){
                    // Save categories
                    repository.saveMovieCategories(movieCategoryList);
                    // Record id and name of each category
                    ArrayList<String[]> wl = new ArrayList<>();
                    for (MovieCategory cat : movieCategoryList) {
                        wl.add(new String[]{cat.getCatId(), cat.getCatName()});
                    }
                    // Each entry is {catId, catName}, stored under the item_group_movie_category
                    // group that the lock and position lookups also use; the ("all",
                    // "movie_categories") mark set next is the one MoviesActivity checks on start.
                    saveItemGroup("item_group_movie_category", wl);
                    // Mark categories as updated
                    repository.markUpdated("all", "movie_categories");
                    // Then reload categories
                    requestMovieCategories();
                    // That reload clears the loading flag when it ends.
                    return;
                }
                setLoading(false);
            }
            else {
                setLoading(false);
            }
        } catch (JsonSyntaxException e) {
            e.getMessage();
            setLoading(false);
        }


    }
}
