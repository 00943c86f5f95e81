package app.overlay;

import android.database.sqlite.SQLiteDatabase;

import com.garnorio.lionplus.data.local.db.EntityRows;
import com.garnorio.lionplus.data.model.EpisodeWatchHistory;
import com.garnorio.lionplus.data.model.WatchHistory;

import java.util.function.Function;

/**
 * The app's R8-merged DAO queries that take two Strings; the kind picks the SQL and the DAO's
 * table. Both arguments are bound parameters.
 */
public final class StringPairQuery implements Function<SQLiteDatabase, Object> {

    public final String first;
    public final String second;
    public final int kind;

    public StringPairQuery(String first, String second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        String where = " FROM watch_history WHERE \"contentId\" = ? AND \"itemGroup\" = ?";
        switch (kind) {
            case 0: // episodeDao: the episodes of one season
                return EntityRows.list(db, EpisodeWatchHistory.class,
                        "SELECT * FROM episode_watch_history WHERE \"seriesId\" = ? AND \"seasonId\" = ?", first, second);
            case 1: // favouriteDao: (contentId, itemGroup)
                return EntityRows.firstLong(db, "SELECT \"position\"" + where, first, second);
            case 2:
                return EntityRows.exists(db, "SELECT EXISTS (SELECT 1" + where + ")", first, second);
            case 3: // one row or null (the Maybe of findSettings)
                return EntityRows.first(db, WatchHistory.class, "SELECT *" + where + " LIMIT 1", first, second);
            case 4:
                return EntityRows.list(db, WatchHistory.class, "SELECT *" + where, first, second);
            case 5: // removes one entry from continue watching
                db.execSQL("DELETE" + where, new Object[]{first, second});
                return null;
            default:
                throw new IllegalArgumentException("query kind " + kind);
        }
    }
}
