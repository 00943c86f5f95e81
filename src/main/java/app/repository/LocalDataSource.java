/*
 * Declares the local storage contract that LocalDataSourceImpl fulfils against the app database.
 * It covers bulk inserts and single saves, reactive reads that return RxJava Single or Observable
 * values, blocking lookups that return Boolean, Long or List, and operations that return a
 * DeferredResult. Callers choose the style by return type: the void and plain-value methods block
 * the calling thread until the database work finishes, while the Single, Observable and
 * DeferredResult methods hand back a result to subscribe to. Item groups and item types are passed
 * as plain strings, such as the group names the implementation compares against.
 */
package app.repository;

import com.garnorio.lionplus.data.model.EpisodeWatchHistory;
import com.garnorio.lionplus.data.model.ItemSettings;
import com.garnorio.lionplus.data.model.LiveStream;
import com.garnorio.lionplus.data.model.WatchHistory;

import java.util.ArrayList;
import java.util.List;

import reactive.DeferredResult;

public interface LocalDataSource  {

    /**
     * The implementation applies the whole list through runInTransaction, so an exception part-way
     * rolls back the rows already written.
     */
    public void replaceAll(ArrayList channels);

    /**
     * Empty lists return before any database work; the implementation also accepts null here, as
     * it does for insertSeries.
     */
    public void insertLiveStreams(List streams);

    public io.reactivex.rxjava3.core.Single observeStreamsByCategory(String category);

    public io.reactivex.rxjava3.core.Single observeLiveCategories();

    public io.reactivex.rxjava3.core.Single observeMovieStreams(String categoryId);

    public io.reactivex.rxjava3.core.Single observeAllMovies();

    public void insertWatchHistories(List history);

    public io.reactivex.rxjava3.core.Observable observeHistoryList();

    public io.reactivex.rxjava3.core.Single observeMovieHistory(String itemId);

     io.reactivex.rxjava3.core.Single observeCategoryStreams(int catId);

    io.reactivex.rxjava3.core.Single observeWatchHistories();

    public List getAllHistory();

    public io.reactivex.rxjava3.core.Single observeSeriesList(String categoryId);

    public io.reactivex.rxjava3.core.Single observeRecentSeries();

    public io.reactivex.rxjava3.core.Single observeAllSeries();

    public void saveWatchHistory(WatchHistory history);

    public io.reactivex.rxjava3.core.Single observeMovieCategories();

    public io.reactivex.rxjava3.core.Single observeRecentlyWatched();

    public io.reactivex.rxjava3.core.Single observeStreamSettings(String search);

    public void insertSeriesEpisodes(List episodes);

    public io.reactivex.rxjava3.core.Observable observeMappedWatchHistories();

    public io.reactivex.rxjava3.core.Single observeSeriesEpisodes(String seriesId);

    public io.reactivex.rxjava3.core.Single observeFavourites();

    public void saveEpisodeHistory(EpisodeWatchHistory history);


     io.reactivex.rxjava3.core.Single observeEpisodeProgress(String movieId,String type);

    public void updateSettings(ItemSettings settings);

    public io.reactivex.rxjava3.core.Observable observeEpisodeHistory(String movieId);

    public io.reactivex.rxjava3.core.Single observeSettingsFor(String itemId, String itemGroup);

    public void insertSeries(List seriesList);

    public void insertMovies(List movies);

    public io.reactivex.rxjava3.core.Single observeSeriesStreams(String categoryId);


    /**
     * Returns a primitive, so the implementation turns a null query result into false;
     * isSeriesHidden and the favourite lookups return the query's Boolean as it is.
     */
    public boolean isCategoryHidden(String category);

    public io.reactivex.rxjava3.core.Observable observeMappedLiveStreams(String itemId);


    public void insertCategories(List categories);

    public void saveItemSettings(ItemSettings settings);

    public io.reactivex.rxjava3.core.Single observeItemSettings(String type, String categoryId, String settingType);

    public Boolean isSeriesHidden(String cat);

    public io.reactivex.rxjava3.core.Single observeCategoryStreamsById(int catId);


    public io.reactivex.rxjava3.core.Single observeAllItemSettings();

    public io.reactivex.rxjava3.core.Observable observeFavouriteStreams();

    public Boolean existsFavourite(String itemId, String itemGroup, String itemType);

    public Boolean isMovieFavourite(String movieId);

    public Boolean isSeriesFavourite(String type);

    public Boolean isLiveFavourite(String itemId, String itemGroup, String type);



    public Boolean isQueueEmpty();

    public Boolean isWatched(String itemId, String itemGroup);

    public void saveCustomOrder(String itemId, String itemGroup, String orderNumber);

    public DeferredResult findSettings(String itemId, String itemGroup);

    /**
     * Series episodes are looked up by item id alone and every other group by id and group
     * together; a missing position yields 0.
     */
    public Long getLastWatchedPosition(String movieId, String type);

    public DeferredResult findCategoryById(Integer categoryId);

    public io.reactivex.rxjava3.core.Observable observeLiveStreamsFlow();

    /**
     * Blocks the caller through three queries run one after another, while clearAllInTransaction
     * does its work inside a single database transaction.
     */
    public void clearAllCaches();

    public void clearAllInTransaction();

    public DeferredResult favouriteLiveStream(LiveStream liveStream);

    /**
     * Removes one entry from continue watching; blocks until it is deleted.
     */
    public void deleteWatchHistory(String contentId, String itemGroup);
}
