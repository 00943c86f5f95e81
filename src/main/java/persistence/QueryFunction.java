/*
 * Runs one fixed SQLite statement, chosen by the kind number, against the database it is given.
 * Reads build entity lists or row counts through EntityRows, and deletes go through execSQL. Kinds
 * 9, 17 and 22 share categories(), which builds one UNION query that can put two special rows
 * ahead of the stored categories. A kind with no case fails only when apply runs, not when the
 * object is built.
 */
package persistence;

import android.database.sqlite.SQLiteDatabase;

import com.garnorio.lionplus.data.local.db.EntityRows;
import com.garnorio.lionplus.data.model.FavModel;
import com.garnorio.lionplus.data.model.LiveCategory;
import com.garnorio.lionplus.data.model.LiveStream;
import com.garnorio.lionplus.data.model.Movie;
import com.garnorio.lionplus.data.model.MovieCategory;
import com.garnorio.lionplus.data.model.Series;
import com.garnorio.lionplus.data.model.SeriesCategory;
import com.garnorio.lionplus.data.model.WatchHistory;
import com.garnorio.lionplus.data.model.epg.EpgProgram;

import java.util.List;
import java.util.function.Function;

/**
 * The app's R8-merged no-argument DAO queries; the kind picks the SQL and the DAO's table
 * (see AppDatabase_Impl). Reads return a List or an Integer count; deletes return null.
 */
public final class QueryFunction implements Function<SQLiteDatabase, Object> {

    /**
     * Set once in the constructor and not checked there; only 5 to 29 are handled by apply.
     */
    public final int kind;

    public QueryFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        // Any kind outside 5 to 29 reaches default and throws IllegalArgumentException.
        switch (kind) {
            case 5: // historyDao: the stored EPG
                return EntityRows.list(db, EpgProgram.class, "SELECT * FROM epg_programs");
            case 6:
                db.execSQL("DELETE FROM epg_programs");
                return null;
            case 7: // episodeDao
                db.execSQL("DELETE FROM episode_watch_history");
                return null;
            case 8: // settingsDao: the favourite movies and series, for the favourites screen
                // The six bind values fill the six placeholders in order, three for each half. "IS
                // NOT ?" also keeps rows whose value is NULL, where "!=" would drop them. The
                // result columns take the aliases of the first SELECT (id, name, icon, type), so
                // the series half maps cover onto icon.
                return EntityRows.list(db, FavModel.class,
                        "SELECT m.\"id\" AS id, m.\"name\" AS name, m.\"streamIcon\" AS icon, 'movie' AS type"
                                + " FROM item_settings s JOIN movies m ON m.\"id\" = s.\"itemId\""
                                + " WHERE s.\"itemGroup\" = ? AND s.\"itemType\" = ? AND s.\"value\" IS NOT ?"
                                + " UNION ALL SELECT r.\"id\", r.\"name\", r.\"cover\", 'series'"
                                + " FROM item_settings s JOIN series r ON r.\"id\" = s.\"itemId\""
                                + " WHERE s.\"itemGroup\" = ? AND s.\"itemType\" = ? AND s.\"value\" IS NOT ?",
                        "item_group_movie_stream", "item_type_favourite", "item_action_false",
                        "item_group_series_stream", "item_type_favourite", "item_action_false");
            case 9: // movieDao
                // The movie list gets both specials, "-1" named "All" and "-2" named "Continue
                // watching".
                return categories(db, MovieCategory.class, "movie_categories", "catId", "catName",
                        "item_group_movie_category", "All", "Continue watching");
            case 10:
                db.execSQL("DELETE FROM movie_categories");
                return null;
            case 11:
                return EntityRows.count(db, "SELECT COUNT(*) FROM movie_categories");
            case 12: // categoryDao: all channels by number
                // rowid breaks ties, so channels with the same num stay in insert order.
                return EntityRows.list(db, LiveStream.class, "SELECT * FROM live_streams ORDER BY \"num\", rowid");
            case 13:
                return EntityRows.count(db, "SELECT COUNT(*) FROM live_streams");
            case 14:
                db.execSQL("DELETE FROM live_streams");
                return null;
            case 15: // liveCategoryDao
                return EntityRows.count(db, "SELECT COUNT(*) FROM live_stream_history");
            case 16:
                db.execSQL("DELETE FROM live_stream_history");
                return null;
            case 17: // seriesEpisodeDao
                // No specials here: the live fragment prepends its own pinned rows.
                return categories(db, LiveCategory.class, "live_categories", "id", "categoryName",
                        "item_group_live_category", null, null);
            case 18:
                return EntityRows.count(db, "SELECT COUNT(*) FROM live_categories");
            case 19:
                db.execSQL("DELETE FROM live_categories");
                return null;
            case 20: // channelDao
                db.execSQL("DELETE FROM series");
                return null;
            case 21:
                // Rows come back in insert order.
                return EntityRows.list(db, Series.class, "SELECT * FROM series ORDER BY rowid");
            case 22: // watchHistoryDao
                return categories(db, SeriesCategory.class, "series_categories", "catId", "catName",
                        "item_group_series_category", "All", "Continue watching");
            case 23:
                db.execSQL("DELETE FROM series_categories");
                return null;
            case 24:
                return EntityRows.count(db, "SELECT COUNT(*) FROM series_categories");
            case 25: // liveDao
                return EntityRows.list(db, Movie.class, "SELECT * FROM movies ORDER BY rowid");
            case 26:
                db.execSQL("DELETE FROM movies");
                return null;
            case 27: // favouriteDao: continue watching, newest first
                // Only movie rows are read here, newest first; case 28 runs the same query for
                // series.
                return EntityRows.list(db, WatchHistory.class,
                        "SELECT * FROM watch_history WHERE \"itemGroup\" = ? ORDER BY \"lastWatchedTimestamp\" DESC",
                        "item_group_movie_stream");
            case 28:
                return EntityRows.list(db, WatchHistory.class,
                        "SELECT * FROM watch_history WHERE \"itemGroup\" = ? ORDER BY \"lastWatchedTimestamp\" DESC",
                        "item_group_series_stream");
            case 29:
                db.execSQL("DELETE FROM watch_history");
                return null;
            default:
                throw new IllegalArgumentException("query kind " + kind);
        }
    }

    /**
     * A category list: the two specials "-1" (all) and "-2" first when named and the table has rows, then
     * the categories in their saved custom order (unordered ones after, as received). locked is
     * true where a lock setting other than "item_action_false" exists.
     */
    static <T> List<T> categories(SQLiteDatabase db, Class<T> type, String table, String idCol, String nameCol,
                                  String group, String allName, String secondName) {
        // The id column is qualified with the alias c so it doesn't clash with the item_settings
        // aliases l and o.
        String id = "c.\"" + idCol + "\"";
        // Without specials they are filtered out by an always-false condition, so one statement serves both.
        String sql = "SELECT ? AS " + idCol + ", ? AS " + nameCol + ", 0 AS locked, 0 AS pinned, 0 AS unordered, 0 AS ord, 0 AS rid"
                + " WHERE ? AND EXISTS (SELECT 1 FROM " + table + ")"
                + " UNION ALL SELECT ?, ?, 0, 1, 0, 0, 0 WHERE ? AND EXISTS (SELECT 1 FROM " + table + ")"
                + " UNION ALL SELECT " + id + ", c.\"" + nameCol + "\","
                + " EXISTS (SELECT 1 FROM item_settings l WHERE l.\"itemId\" = " + id
                + " AND l.\"itemGroup\" = ? AND l.\"itemType\" = ? AND l.\"value\" IS NOT ?),"
                + " 2, o.\"value\" IS NULL, CAST(o.\"value\" AS INTEGER), c.rowid"
                + " FROM " + table + " c LEFT JOIN item_settings o ON o.\"itemId\" = " + id
                + " AND o.\"itemGroup\" = ? AND o.\"itemType\" = ?"
                + " ORDER BY pinned, unordered, ord, rid";
        // Both specials depend on allName alone; "1" turns on both WHERE flags and "0" turns off
        // both. The 11 bind values follow the placeholders in order: id, name and flag for each
        // special, then the lock group, type and value, then the order group and type. The ORDER
        // BY places the rows: the specials have pinned 0 and 1 and stored rows have 2. Among
        // stored rows, unordered is 0 when a custom-order row exists, so those come first. They
        // sort by the integer cast of their order value, so "3" comes before "10". Categories with
        // no order row follow by rowid, which is the order they were received in.
        String specials = allName != null ? "1" : "0";
        // Bind values may not be null.
        return EntityRows.list(db, type, sql, "-1", String.valueOf(allName), specials, "-2", String.valueOf(secondName), specials,
                group, "item_type_lock", "item_action_false", group, "item_type_custom_order");
    }
}
