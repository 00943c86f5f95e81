package com.garnorio.lionplus.data.local.db;

import android.content.Context;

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

import androidx.room.RoomDatabase;

/**
 * The app's local database: the cached catalogue (live, movies, series, EPG), the histories and
 * the item settings (locks, favourites, custom order). Each DAO getter names one table; see
 * AppDatabase_Impl.
 */
public abstract class AppDatabase extends RoomDatabase {

    public static final String NAME = "lionplus.db";

    private static AppDatabase instance;
    private static Context owner;

    public AppDatabase(Context context, String name) {
        super(context, name, 1);
    }

    /** The one database of the application object, in the app's databases directory. */
    public static synchronized AppDatabase getInstance(Context context) {
        // A test runner makes a new application (and data directory) per test: it gets its own database.
        if (instance == null || owner != context.getApplicationContext()) {
            owner = context.getApplicationContext();
            instance = new AppDatabase_Impl(owner, NAME);
        }
        return instance;
    }

    public abstract HistoryDao historyDao();

    public abstract EpisodeDao episodeDao();

    public abstract SettingsDao settingsDao();

    public abstract MovieDao movieDao();

    public abstract CategoryDao categoryDao();

    public abstract LiveCategoryDao liveCategoryDao();

    public abstract SeriesEpisodeDao seriesEpisodeDao();

    public abstract ChannelDao channelDao();

    public abstract WatchHistoryDao watchHistoryDao();

    public abstract LiveDao liveDao();

    public abstract FavouriteDao favouriteDao();
}
