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

import persistence.BaseDatabase;

/**
 * The app's local database: the cached catalogue (live, movies, series, EPG), the histories and
 * the item settings (locks, favourites, custom order). Each DAO getter names one table; see
 * AppDatabase_Impl.
 */
public abstract class AppDatabase extends BaseDatabase {

    public static final String NAME = "lionplus.db";

    private static AppDatabase instance;

    public AppDatabase(Context context, String name) {
        super(context, name, 1);
    }

    /** The one database of the process, in the app's databases directory. */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabase_Impl(context.getApplicationContext(), NAME);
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
