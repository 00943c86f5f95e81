package app.overlay;

import androidx.room.RoomDatabase;

/**
 * The DAO of table "series_categories". Its query and write kinds (persistence.QueryFunction, StringQuery,
 * DaoWriteTask, ...) hold the SQL; this object is only their route to the database.
 */
public final class WatchHistoryDao {

    public final RoomDatabase database;

    public WatchHistoryDao(RoomDatabase database) {
        this.database = database;
    }
}
