package app.overlay;

import android.database.sqlite.SQLiteDatabase;

import com.garnorio.lionplus.data.local.db.EntityRows;
import com.garnorio.lionplus.data.model.LiveStreamHistory;
import com.garnorio.lionplus.data.model.WatchHistory;

import java.util.function.Function;

/**
 * The app's R8-merged DAO queries that take one int (a row limit); the kind picks the SQL.
 */
public final class IndexedQuery implements Function<SQLiteDatabase, Object> {

    public final int value;
    public final int kind;

    public IndexedQuery(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        String limit = String.valueOf(value);
        switch (kind) {
            case 0: // liveCategoryDao: the last watched channels, newest first
                return EntityRows.list(db, LiveStreamHistory.class,
                        "SELECT * FROM live_stream_history ORDER BY \"watchedAt\" DESC LIMIT CAST(? AS INTEGER)", limit);
            case 1: // favouriteDao
                return EntityRows.list(db, WatchHistory.class,
                        "SELECT * FROM watch_history ORDER BY \"lastWatchedTimestamp\" DESC LIMIT CAST(? AS INTEGER)", limit);
            default:
                throw new IllegalArgumentException("query kind " + kind);
        }
    }
}
