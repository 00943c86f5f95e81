/*
 * Implements LocalDataSource on the shared AppDatabase. Most methods fetch a DAO and pass that
 * DAO's database, together with a small query or write object picked by a numeric code, to one of
 * three runners: DBUtil.performBlocking for writes and point lookups, DeferredResult.observeQuery
 * or deferQuery for values the caller subscribes to, and runInTransaction for tasks that receive
 * this data source. Several observe methods also convert their Single through ResultMapper and
 * expose it as an Observable. No state is kept beyond the database reference, so the methods can
 * be called in any order.
 */
package app.repository;

import androidx.media3.common.ItemTask;

import com.garnorio.lionplus.data.local.db.AppDatabase;
import com.garnorio.lionplus.data.model.EpisodeWatchHistory;
import com.garnorio.lionplus.data.model.ItemSettings;
import com.garnorio.lionplus.data.model.LiveStream;
import com.garnorio.lionplus.data.model.WatchHistory;

import persistence.QueryFunction;
import persistence.ValueQueryFunction;

import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.internal.operators.single.SingleToObservable;

import java.util.ArrayList;
import java.util.List;

import adapters.MappedAdapter;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import mappers.ResultMapper;
import io.reactivex.rxjava3.internal.observers.BlockingMultiObserver;
import reactive.DeferredResult;

import app.overlay.ItemSettingsLookup;
import app.overlay.SettingsWriter;
import app.overlay.SettingsDao;
import app.overlay.MovieDao;
import app.overlay.CategoryDao;
import app.overlay.IndexedQuery;
import app.overlay.SeriesEpisodeDao;
import app.overlay.ChannelDao;
import app.overlay.WatchHistoryDao;
import app.overlay.LiveDao;
import app.overlay.FavouriteDao;
import app.overlay.EpisodeDao;
import app.overlay.DaoWriteTask;
import app.overlay.StringQuery;
import app.overlay.StringPairQuery;

public final class LocalDataSourceImpl implements LocalDataSource {

    /**
     * The only state; each method reaches a DAO through it, and the transaction methods call
     * runInTransaction on it directly.
     */
    public final AppDatabase database;

    public LocalDataSourceImpl(AppDatabase database) {
        this.database = database;
    }

    @Override
    public void replaceAll(ArrayList channels) {
        // ItemTask is given this data source and the list; runInTransaction runs it as one
        // transaction, so an exception thrown from it rolls back everything it wrote.
        ItemTask task = new ItemTask(this, 25, channels);
        database.runInTransaction(task);
    }

    @Override
    public void insertMovies(List movies) {
        // Empty input returns before any transaction is opened; a null list throws
        // NullPointerException at isEmpty, whereas insertSeries and insertLiveStreams test for
        // null first.
        if (movies.isEmpty()) return;
        MovieDao movieDao = database.movieDao();
        // The flags after the database are read-only false and in-transaction true, so the rows go
        // in as one write transaction and the call blocks until it ends; every performBlocking
        // write below uses the same pair.
        androidx.room.util.DBUtil.performBlocking(movieDao.database, false, true, new DaoWriteTask(movieDao, 2, movies));
    }

    @Override
    public void insertSeries(List seriesList) {
        if (seriesList != null && !seriesList.isEmpty()) {
            ChannelDao channelDao = database.channelDao();
            androidx.room.util.DBUtil.performBlocking(channelDao.database, false, true, new DaoWriteTask(channelDao, 6, seriesList));
        }
    }

    @Override
    public void insertCategories(List categories) {
        if (categories.isEmpty()) return;
        CategoryDao categoryDao = database.categoryDao();
        androidx.room.util.DBUtil.performBlocking(categoryDao.database, false, true, new DaoWriteTask(categoryDao, 3, categories));
    }

    @Override public void insertLiveStreams(List streams) {
        if (streams != null && !streams.isEmpty()) {
            LiveDao liveDao = database.liveDao();
            androidx.room.util.DBUtil.performBlocking(liveDao.database, false, true, new DaoWriteTask(liveDao, 8, streams));
        }
    }

    @Override
    public io.reactivex.rxjava3.core.Single observeStreamsByCategory(String categoryId) {
        // The DAO fetched here only supplies its database field to observeQuery; which query runs
        // is carried by the StringQuery, which pairs the category id with a selector code.
        return DeferredResult.observeQuery(database.categoryDao().database, new StringQuery(categoryId, 5));
    }

    @Override
    public io.reactivex.rxjava3.core.Single observeLiveCategories() {
        // No argument is needed, so a bare QueryFunction carrying only its selector code is used.
        return DeferredResult.observeQuery(database.categoryDao().database, new QueryFunction(12));
    }
    @Override public io.reactivex.rxjava3.core.Single observeMovieStreams(String categoryId) {
        return DeferredResult.observeQuery(database.liveDao().database, new StringQuery(categoryId, 9));
    }
    @Override public io.reactivex.rxjava3.core.Single observeAllMovies() {
        return DeferredResult.observeQuery(database.liveDao().database, new QueryFunction(25));
    }
    @Override public void   insertWatchHistories(List history) {
        // An empty history list returns before any database work is started.
        if (history.isEmpty()) return;
        WatchHistoryDao watchHistoryDao = database.watchHistoryDao();
        androidx.room.util.DBUtil.performBlocking(watchHistoryDao.database, false, true, new DaoWriteTask(watchHistoryDao, 7, history));
    }

    @Override
    public io.reactivex.rxjava3.core.Observable observeHistoryList() {
        // The single result is converted by ResultMapper and then exposed as an Observable, so
        // subscribers get at most one value followed by completion, or an error.
        SingleSource source = DeferredResult.observeQuery(database.movieDao().database, new QueryFunction(11));
        ResultMapper mapper = new ResultMapper(26);
        SingleMap mapped = new SingleMap(source, mapper, 0);
        return new SingleToObservable(mapped);
    }
    @Override public io.reactivex.rxjava3.core.Single observeMovieHistory(String movieId) {
        return DeferredResult.observeQuery(database.liveDao().database, new StringQuery(movieId, 10));
    }

    @Override
    public io.reactivex.rxjava3.core.Single observeCategoryStreams(int categoryId) {
        // IndexedQuery takes the int id directly; observeCategoryStreamsById builds the same query
        // type with code 0 against the live category DAO's database.
        return DeferredResult.observeQuery(database.favouriteDao().database, new IndexedQuery(categoryId, 1));
    }

    @Override
    public io.reactivex.rxjava3.core.Single observeWatchHistories() {
        return DeferredResult.observeQuery(database.favouriteDao().database, new QueryFunction(27));
    }

    @Override
    public List getAllHistory() {
        // Read-only and outside a transaction; the call blocks and casts the result to List, so a
        // result of any other type fails here with ClassCastException.
        return (List) androidx.room.util.DBUtil.performBlocking(database.historyDao().database, true, false, new QueryFunction(5));
    }

    @Override public io.reactivex.rxjava3.core.Single observeSeriesList(String categoryId) {
        return DeferredResult.observeQuery(database.channelDao().database, new StringQuery(categoryId, 7));
    }

    @Override public io.reactivex.rxjava3.core.Single observeRecentSeries() {
        return DeferredResult.observeQuery(database.channelDao().database, new QueryFunction(21));
    }
    @Override public io.reactivex.rxjava3.core.Single observeAllSeries() {
        return DeferredResult.observeQuery(database.watchHistoryDao().database, new QueryFunction(22));
    }
    @Override public void saveWatchHistory(WatchHistory history) {
        FavouriteDao favouriteDao = database.favouriteDao();
        // A single record is written, so there is no empty check; it blocks in a write transaction
        // like the list inserts.
        androidx.room.util.DBUtil.performBlocking(favouriteDao.database, false, true, new DaoWriteTask(favouriteDao, 9, history));
    }

    @Override
    public io.reactivex.rxjava3.core.Single observeMovieCategories() {
        return DeferredResult.observeQuery(database.movieDao().database, new QueryFunction(9));
    }

    @Override
    public io.reactivex.rxjava3.core.Single observeRecentlyWatched() {
        return DeferredResult.observeQuery(database.seriesEpisodeDao().database, new QueryFunction(17));
    }

    @Override
    public io.reactivex.rxjava3.core.Single observeStreamSettings(String search) {
        return DeferredResult.observeQuery(database.categoryDao().database, new StringQuery(search, 4));
    }

    @Override
    public void insertSeriesEpisodes(List episodes) {
        if (episodes.isEmpty()) return;
        SeriesEpisodeDao seriesEpisodeDao = database.seriesEpisodeDao();
        androidx.room.util.DBUtil.performBlocking(seriesEpisodeDao.database, false, true, new DaoWriteTask(seriesEpisodeDao, 5, episodes));
    }

    @Override
    public io.reactivex.rxjava3.core.Observable observeMappedWatchHistories() {
        // Same Single-to-Observable conversion as observeHistoryList, with its own query and
        // mapper codes.
        SingleSource source = DeferredResult.observeQuery(database.watchHistoryDao().database, new QueryFunction(24));
        ResultMapper mapper = new ResultMapper(24);
        SingleMap mapped = new SingleMap(source, mapper, 0);
        return new SingleToObservable(mapped);
    }

    @Override
    public io.reactivex.rxjava3.core.Single observeSeriesEpisodes(String seriesId) {
        return DeferredResult.observeQuery(database.channelDao().database, new StringQuery(seriesId, 6));
    }
    @Override public io.reactivex.rxjava3.core.Single observeFavourites() {
        return DeferredResult.observeQuery(database.favouriteDao().database, new QueryFunction(28));
    }
    @Override public void saveEpisodeHistory(EpisodeWatchHistory history ){
        EpisodeDao episodeDao = database.episodeDao();
        androidx.room.util.DBUtil.performBlocking(episodeDao.database, false, true, new DaoWriteTask(episodeDao, 1, history));
    }

    @Override
    public io.reactivex.rxjava3.core.Single observeEpisodeProgress(String movieId,String seriesId) {
        return DeferredResult.observeQuery(database.favouriteDao().database, new StringPairQuery(movieId, seriesId, 4));
    }
    @Override public void updateSettings(ItemSettings settings ){
        SettingsDao settingsDao = database.settingsDao();
        // Same blocking write as saveItemSettings, except that the SettingsWriter is built with
        // mode 1 instead of 0.
        androidx.room.util.DBUtil.performBlocking(settingsDao.database, false, true, new SettingsWriter(settingsDao, settings, 1));
    }


    @Override public io.reactivex.rxjava3.core.Observable observeEpisodeHistory(String movieId) {
        SingleSource source = DeferredResult.observeQuery(database.channelDao().database, new StringQuery(movieId, 8));
        ResultMapper mapper = new ResultMapper(28);
        SingleMap mapped = new SingleMap(source, mapper, 0);
        return new SingleToObservable(mapped);
    }
    @Override public io.reactivex.rxjava3.core.Single observeSettingsFor(String itemId,String itemGroup) {
        return DeferredResult.observeQuery(database.episodeDao().database, new StringPairQuery(itemId, itemGroup, 0));
    }

    @Override  public io.reactivex.rxjava3.core.Single observeSeriesStreams(String categoryId) {
        return DeferredResult.observeQuery(database.episodeDao().database, new StringQuery(categoryId, 2));
    }

    @Override public boolean isCategoryHidden(String categoryId) {
        // Read-only outside a transaction; the Boolean may come back null.
        Boolean hidden = (Boolean) androidx.room.util.DBUtil.performBlocking(database.movieDao().database, true, false, new StringQuery(categoryId, 3));
        // A null result becomes false, so the primitive return never unboxes null.
        return hidden != null && hidden;
    }

    @Override
    public io.reactivex.rxjava3.core.Observable observeMappedLiveStreams(String itemId) {
        SingleSource source = DeferredResult.observeQuery(database.liveDao().database, new StringQuery(itemId, 11));
        ResultMapper mapper = new ResultMapper(29);
        SingleMap mapped = new SingleMap(source, mapper, 0);
        return new SingleToObservable(mapped);
    }

    @Override
    public void saveItemSettings(ItemSettings settings) {
        SettingsDao settingsDao = database.settingsDao();
        androidx.room.util.DBUtil.performBlocking(settingsDao.database, false, true, new SettingsWriter(settingsDao, settings, 0));
    }
    @Override
    public io.reactivex.rxjava3.core.Single observeItemSettings(
            String itemId,
            String categoryId,
            String settingType
    ) {
        return DeferredResult.observeQuery(database.settingsDao().database,
                new ItemSettingsLookup(itemId, categoryId, settingType, 1));
    }

    @Override public Boolean isSeriesHidden(String cat) {
        // Read-only but inside a transaction (true, true); the Boolean is returned unchanged, so a
        // null result reaches the caller as null.
        return (Boolean) androidx.room.util.DBUtil.performBlocking(database.episodeDao().database, true, true, new StringQuery(cat, 1));
    }

    @Override
    public io.reactivex.rxjava3.core.Single observeCategoryStreamsById(int categoryId) {
        return DeferredResult.observeQuery(database.liveCategoryDao().database, new IndexedQuery(categoryId, 0));
    }

    @Override
    public io.reactivex.rxjava3.core.Single observeAllItemSettings() {
        return DeferredResult.observeQuery(database.settingsDao().database, new QueryFunction(8));
    }

    @Override
    public io.reactivex.rxjava3.core.Observable observeFavouriteStreams() {
        SingleSource source = DeferredResult.observeQuery(database.seriesEpisodeDao().database, new QueryFunction(18));
        ResultMapper mapper = new ResultMapper(27);
        SingleMap mapped = new SingleMap(source, mapper, 0);
        return new SingleToObservable(mapped);
    }


    @Override
    public Boolean isMovieFavourite(String itemId) {
        // Fixed group and type strings make this a special case of existsFavourite; for example
        // isMovieFavourite("42") looks up id "42" with group item_group_movie_stream and type
        // item_type_favourite.
        return existsFavourite(itemId, "item_group_movie_stream", "item_type_favourite");
    }

    @Override
    public Boolean isSeriesFavourite(String itemId) {
        return existsFavourite(itemId, "item_group_series_stream", "item_type_favourite");
    }

    @Override
    public Boolean isLiveFavourite(String itemId, String itemGroup, String itemType) {
        // Same settings lookup as existsFavourite, except that ItemSettingsLookup gets mode 2
        // instead of 0 and the caller supplies the group and type.
        return (Boolean) androidx.room.util.DBUtil.performBlocking(database.settingsDao().database, true, true, new ItemSettingsLookup(itemId, itemGroup, itemType, 2));
    }

    @Override
    public Boolean isQueueEmpty() {
        io.reactivex.rxjava3.core.Single countFlow = DeferredResult.observeQuery(database.liveCategoryDao().database, new QueryFunction(15));
        // Blocks until the count query has emitted.
        BlockingMultiObserver observer = new BlockingMultiObserver(1);
        countFlow.subscribe(observer);
        // A count of 0 returns true and any other count, for example 3, returns false; blockingGet
        // rethrows a query error instead of returning a value.
        return ((Integer) observer.blockingGet()).intValue() == 0;
    }

   @Override
    public Boolean isWatched(String itemId, String itemGroup) {
        return (Boolean) androidx.room.util.DBUtil.performBlocking(database.favouriteDao().database, true, false, new StringPairQuery(itemId, itemGroup, 2));
    }

    @Override
    public void saveCustomOrder(String itemId, String itemGrou, String orderNumber) {
        // The order number is stored as the value of an ItemSettings whose type is
        // item_type_custom_order, and it is written with the same SettingsWriter mode 0 as
        // saveItemSettings.
        ItemSettings settings = new ItemSettings(itemId, itemGrou, "item_type_custom_order", orderNumber);
        SettingsDao settingsDao = database.settingsDao();
        androidx.room.util.DBUtil.performBlocking(settingsDao.database, false, true, new SettingsWriter(settingsDao, settings, 0));

    }

    @Override
    public DeferredResult findSettings(String itemId, String itemGroup) {
        // Uses deferQuery rather than the observeQuery of the observe methods; clearAllCaches
        // shows such a result being subscribed and waited on.
        return DeferredResult.deferQuery(database.favouriteDao().database, new StringPairQuery(itemId, itemGroup, 3));
    }

    @Override
    public Long getLastWatchedPosition(String itemId, String itemGroup) {
        // Only this exact group string selects the episode lookup; itemGroup must not be null
        // because equals is called on it.
        boolean isEpisode = itemGroup.equals("item_group_series_episode");
        long fallback = 0L;
        AppDatabase database = this.database;
        if (isEpisode) {
            // Episodes are keyed by item id alone; for example ("7", item_group_series_episode)
            // queries the episode DAO with just "7".
            Long position = (Long) androidx.room.util.DBUtil.performBlocking(database.episodeDao().database, true, false, new StringQuery(itemId, 0));
            // A null position falls back to 0, so both branches return a number to resume from.
            return position != null ? position.longValue() : fallback;
        }
        // Every other group queries by id and group together; for example ("7",
        // item_group_movie_stream) passes both strings to the favourite DAO's database.
        Long position = (Long) androidx.room.util.DBUtil.performBlocking(database.favouriteDao().database, true, false, new StringPairQuery(itemId, itemGroup, 1));
        return position != null ? position.longValue() : fallback;

    }

    @Override
    public Boolean existsFavourite(String itemId, String itemGroup, String itemType) {
        // Read-only inside a transaction; ItemSettingsLookup mode 0 receives all three strings as
        // given, and the Boolean result is returned without a null check.
        return (Boolean) androidx.room.util.DBUtil.performBlocking(database.settingsDao().database, true, true, new ItemSettingsLookup(itemId, itemGroup, itemType, 0));
    }

    @Override
    public DeferredResult findCategoryById(Integer categoryId) {
        // The boxed Integer id is handed to ValueQueryFunction as it is, so a null id is not
        // rejected here.
        return DeferredResult.deferQuery(database.liveCategoryDao().database, new ValueQueryFunction(5, categoryId));
    }

    @Override
    public io.reactivex.rxjava3.core.Observable observeLiveStreamsFlow() {
        SingleSource source = DeferredResult.observeQuery(database.categoryDao().database, new QueryFunction(13));
        ResultMapper mapper = new ResultMapper(25);
        // Unlike the other mapped observe methods, the source and mapper are wrapped by
        // MappedAdapter instead of SingleMap and SingleToObservable.
        return new MappedAdapter(source, mapper);
    }

    @Override
    public void clearAllCaches() {
        AppDatabase database = this.database;
        // Each step is awaited before the next one starts.
        DeferredResult first = DeferredResult.deferQuery(database.favouriteDao().database, new QueryFunction(29));
        BlockingMultiObserver firstObserver = new BlockingMultiObserver(1);
        first.subscribe(firstObserver);
        firstObserver.blockingGet();
        DeferredResult second = DeferredResult.deferQuery(database.episodeDao().database, new QueryFunction(7));
        BlockingMultiObserver secondObserver = new BlockingMultiObserver(1);
        second.subscribe(secondObserver);
        secondObserver.blockingGet();
        DeferredResult third = DeferredResult.deferQuery(database.liveCategoryDao().database, new QueryFunction(16));
        BlockingMultiObserver thirdObserver = new BlockingMultiObserver(1);
        third.subscribe(thirdObserver);
        thirdObserver.blockingGet();
    }

    @Override
    public void clearAllInTransaction() {
        // CatalogueTask receives this data source and runs inside one runInTransaction, so, unlike
        // clearAllCaches, its changes commit together or roll back together on an exception.
        androidx.core.app.CatalogueTask task = new androidx.core.app.CatalogueTask(22, this);
        database.runInTransaction(task);
    }

    @Override
    public DeferredResult favouriteLiveStream(LiveStream liveStream) {
        // No database work happens in this method; the stream and this data source are handed to
        // ItemCallback, which the returned CompletableFromAction wraps.
        androidx.media3.exoplayer.analytics.ItemCallback action = new androidx.media3.exoplayer.analytics.ItemCallback(this, 14, liveStream);
        return new CompletableFromAction(1, action);
    }

    @Override
    public void deleteWatchHistory(String contentId, String itemGroup) {
        FavouriteDao favouriteDao = database.favouriteDao();
        // Runs as a blocking write transaction on the favourite DAO's database, with both the
        // content id and the item group passed in the StringPairQuery.
        androidx.room.util.DBUtil.performBlocking(favouriteDao.database, false, true, new StringPairQuery(contentId, itemGroup, 5));
    }


}
