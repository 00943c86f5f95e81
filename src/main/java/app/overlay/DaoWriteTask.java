/*
 * Writes entity into one table of the local SQLite database when applied. The kind fixed at
 * construction chooses the table and whether entity is written as a single row or as a List
 * through EntityRows.insertAll. Each known kind returns null after writing, so callers learn only
 * that the write finished. An unknown kind throws IllegalArgumentException before anything is
 * written.
 */
package app.overlay;

import android.database.sqlite.SQLiteDatabase;

import com.garnorio.lionplus.data.local.db.EntityRows;

import java.util.List;
import java.util.function.Function;

/**
 * The app's R8-merged DAO inserts (INSERT OR REPLACE); the kind picks the DAO's table and whether
 * one row or a list is written.
 */
public final class DaoWriteTask implements Function<SQLiteDatabase, Object> {

    public final Object dao;
    public final int kind;
    /**
     * Must be a List for kinds 0, 2, 3, 5, 6, 7 and 8, or the cast in apply throws
     * ClassCastException. Kinds 1, 4 and 9 take a single entity object.
     */
    public final Object entity;

    public DaoWriteTask(Object dao, int kind, Object entity) {
        this.dao = dao;
        this.kind = kind;
        this.entity = entity;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        switch (kind) {
            case 0: // historyDao: EPG programmes
                EntityRows.insertAll(db, "epg_programs", (List<?>) entity);
                return null;
            case 1: // episodeDao: one EpisodeWatchHistory
                EntityRows.insert(db, "episode_watch_history", entity);
                return null;
            case 2: // movieDao
                EntityRows.insertAll(db, "movie_categories", (List<?>) entity);
                return null;
            case 3: // categoryDao
                EntityRows.insertAll(db, "live_streams", (List<?>) entity);
                return null;
            case 4: // liveCategoryDao: one LiveStreamHistory
                EntityRows.insert(db, "live_stream_history", entity);
                return null;
            case 5: // seriesEpisodeDao
                EntityRows.insertAll(db, "live_categories", (List<?>) entity);
                return null;
            case 6: // channelDao
                EntityRows.insertAll(db, "series", (List<?>) entity);
                return null;
            case 7: // watchHistoryDao
                EntityRows.insertAll(db, "series_categories", (List<?>) entity);
                return null;
            case 8: // liveDao
                EntityRows.insertAll(db, "movies", (List<?>) entity);
                return null;
            case 9: // favouriteDao: one WatchHistory
                EntityRows.insert(db, "watch_history", entity);
                return null;
            default:
                // Kind 10 or -1, for example, ends here with no row written.
                throw new IllegalArgumentException("write kind " + kind);
        }
    }
}
