/*
 * Creates the app's tables and owns one DAO object per table. Each DAO is given this database when
 * it is built, and the abstract getters of AppDatabase return those same objects. createAllTables
 * turns each model class into a table through EntityRows.createTable, so a model's public fields
 * decide its columns. The chosen primary keys matter because EntityRows.insert writes with INSERT
 * OR REPLACE: a row with an existing key overwrites the old one, while a table without a key keeps
 * every insert.
 */
package com.garnorio.lionplus.data.local.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garnorio.lionplus.data.model.EpisodeWatchHistory;
import com.garnorio.lionplus.data.model.ItemSettings;
import com.garnorio.lionplus.data.model.LiveCategory;
import com.garnorio.lionplus.data.model.LiveStream;
import com.garnorio.lionplus.data.model.LiveStreamHistory;
import com.garnorio.lionplus.data.model.Movie;
import com.garnorio.lionplus.data.model.MovieCategory;
import com.garnorio.lionplus.data.model.Series;
import com.garnorio.lionplus.data.model.SeriesCategory;
import com.garnorio.lionplus.data.model.WatchHistory;
import com.garnorio.lionplus.data.model.epg.EpgProgram;

import app.overlay.CategoryDao;
import app.overlay.ChannelDao;
import app.overlay.EpisodeDao;
import app.overlay.FavouriteDao;
import app.overlay.HistoryDao;
import app.overlay.LiveCategoryDao;
import app.overlay.LiveDao;
import app.overlay.MovieDao;
import app.overlay.SeriesEpisodeDao;
import app.overlay.SettingsDao;
import app.overlay.WatchHistoryDao;

/**
 * The database with its schema and DAOs (what Room generates). One table per DAO:
 * historyDao epg_programs, episodeDao episode_watch_history, settingsDao item_settings,
 * movieDao movie_categories, categoryDao live_streams, liveCategoryDao live_stream_history,
 * seriesEpisodeDao live_categories, channelDao series, watchHistoryDao series_categories,
 * liveDao movies, favouriteDao watch_history.
 */
public class AppDatabase_Impl extends AppDatabase {

    /**
     * Field initializers run after the superclass constructor returns, so these DAOs exist only
     * once construction is complete; each keeps a reference to this database.
     */
    public final HistoryDao historyDao = new HistoryDao(this);
    public final EpisodeDao episodeDao = new EpisodeDao(this);
    public final SettingsDao settingsDao = new SettingsDao(this);
    public final MovieDao movieDao = new MovieDao(this);
    public final CategoryDao categoryDao = new CategoryDao(this);
    public final LiveCategoryDao liveCategoryDao = new LiveCategoryDao(this);
    public final SeriesEpisodeDao seriesEpisodeDao = new SeriesEpisodeDao(this);
    public final ChannelDao channelDao = new ChannelDao(this);
    public final WatchHistoryDao watchHistoryDao = new WatchHistoryDao(this);
    public final LiveDao liveDao = new LiveDao(this);
    public final FavouriteDao favouriteDao = new FavouriteDao(this);

    /** name null keeps the database in memory. */
    public AppDatabase_Impl(Context context, String name) {
        // AppDatabase passes the name and schema version 1 on to RoomDatabase.
        super(context, name);
    }

    /**
     * Every statement is CREATE TABLE IF NOT EXISTS, so calling this on a database that already
     * has the tables keeps them and their rows unchanged.
     */
    @Override
    protected void createAllTables(SQLiteDatabase db) {
        // No key here, so storing the same programme twice yields two rows instead of a
        // replacement.
        db.execSQL(EntityRows.createTable("epg_programs", EpgProgram.class, null));
        db.execSQL(EntityRows.createTable("episode_watch_history", EpisodeWatchHistory.class, "\"episodeId\""));
        // Three-column key: two settings of item "42" in one group are separate rows when their
        // itemType differs, and writing the same triple again replaces its value.
        db.execSQL(EntityRows.createTable("item_settings", ItemSettings.class, "\"itemId\", \"itemGroup\", \"itemType\""));
        db.execSQL(EntityRows.createTable("movie_categories", MovieCategory.class, "\"catId\""));
        db.execSQL(EntityRows.createTable("live_streams", LiveStream.class, "\"streamId\""));
        // Keyed by streamId, so replaying a channel replaces its history row and its watchedAt
        // rather than adding another.
        db.execSQL(EntityRows.createTable("live_stream_history", LiveStreamHistory.class, "\"streamId\""));
        db.execSQL(EntityRows.createTable("live_categories", LiveCategory.class, "\"id\""));
        db.execSQL(EntityRows.createTable("series", Series.class, "\"id\""));
        db.execSQL(EntityRows.createTable("series_categories", SeriesCategory.class, "\"catId\""));
        db.execSQL(EntityRows.createTable("movies", Movie.class, "\"id\""));
        // The key pairs contentId with itemGroup, so a movie and a series that share the id "7"
        // keep separate continue-watching rows.
        db.execSQL(EntityRows.createTable("watch_history", WatchHistory.class, "\"contentId\", \"itemGroup\""));
    }

    @Override
    public HistoryDao historyDao() {
        return historyDao;
    }

    @Override
    public EpisodeDao episodeDao() {
        return episodeDao;
    }

    @Override
    public SettingsDao settingsDao() {
        return settingsDao;
    }

    @Override
    public MovieDao movieDao() {
        return movieDao;
    }

    @Override
    public CategoryDao categoryDao() {
        return categoryDao;
    }

    @Override
    public LiveCategoryDao liveCategoryDao() {
        return liveCategoryDao;
    }

    @Override
    public SeriesEpisodeDao seriesEpisodeDao() {
        return seriesEpisodeDao;
    }

    @Override
    public ChannelDao channelDao() {
        return channelDao;
    }

    @Override
    public WatchHistoryDao watchHistoryDao() {
        return watchHistoryDao;
    }

    @Override
    public LiveDao liveDao() {
        return liveDao;
    }

    @Override
    public FavouriteDao favouriteDao() {
        return favouriteDao;
    }
}
