/*
 * Runs one read on the local database per apply call, binding value as the only parameter. The
 * kind fixed at construction chooses among single-value lookups, existence checks, row lists and
 * counts over the episode history, movie category, live stream, series and movie tables. The
 * result type depends on kind, so callers must cast to match the kind they built. An unknown kind
 * throws IllegalArgumentException without querying.
 */
package app.overlay;

import android.database.sqlite.SQLiteDatabase;

import com.garnorio.lionplus.data.local.db.EntityRows;
import com.garnorio.lionplus.data.model.EpisodeWatchHistory;
import com.garnorio.lionplus.data.model.LiveStream;
import com.garnorio.lionplus.data.model.Movie;
import com.garnorio.lionplus.data.model.Series;

import java.util.function.Function;

/**
 * The app's R8-merged DAO queries that take one String; the kind picks the SQL and the DAO's
 * table. The argument is always a bound parameter.
 */
public final class StringQuery implements Function<SQLiteDatabase, Object> {

    public final String value;
    public final int kind;

    public StringQuery(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        switch (kind) {
            case 0: // episodeDao: stored position of an episode, null when never played
                return EntityRows.firstLong(db, "SELECT \"position\" FROM episode_watch_history WHERE \"episodeId\" = ?", value);
            case 1:
                return EntityRows.exists(db, "SELECT EXISTS (SELECT 1 FROM episode_watch_history WHERE \"episodeId\" = ?)", value);
            case 2:
                return EntityRows.list(db, EpisodeWatchHistory.class, "SELECT * FROM episode_watch_history WHERE \"seriesId\" = ?", value);
            case 3: // movieDao
                return EntityRows.exists(db, "SELECT EXISTS (SELECT 1 FROM movie_categories WHERE \"catId\" = ?)", value);
            case 4: // categoryDao: channels whose name contains the text
                return EntityRows.list(db, LiveStream.class,
                        "SELECT * FROM live_streams WHERE \"name\" LIKE '%' || ? || '%' ORDER BY \"num\", rowid", value);
            case 5:
                // rowid breaks ties between channels with equal num, so the order is stable across
                // calls.
                return EntityRows.list(db, LiveStream.class,
                        "SELECT * FROM live_streams WHERE \"categoryId\" = ? ORDER BY \"num\", rowid", value);
            case 6: // channelDao
                return EntityRows.list(db, Series.class, "SELECT * FROM series WHERE \"id\" = ?", value);
            case 7:
                return EntityRows.list(db, Series.class, "SELECT * FROM series WHERE \"categoryId\" = ? ORDER BY rowid", value);
            case 8:
                // Returns a count rather than rows. A category with no series yields 0, not an
                // empty list.
                return EntityRows.count(db, "SELECT COUNT(*) FROM series WHERE \"categoryId\" = ?", value);
            case 9: // liveDao
                return EntityRows.list(db, Movie.class, "SELECT * FROM movies WHERE \"categoryId\" = ? ORDER BY rowid", value);
            case 10:
                return EntityRows.list(db, Movie.class, "SELECT * FROM movies WHERE \"id\" = ?", value);
            case 11:
                return EntityRows.count(db, "SELECT COUNT(*) FROM movies WHERE \"categoryId\" = ?", value);
            default:
                // Kinds outside 0 to 11, for example 12, end here before any query runs.
                throw new IllegalArgumentException("query kind " + kind);
        }
    }
}
