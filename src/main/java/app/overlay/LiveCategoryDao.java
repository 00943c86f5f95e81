package app.overlay;

import androidx.room.RoomDatabase;

/**
 * The DAO of table "live_stream_history". Its query and write kinds (persistence.QueryFunction, StringQuery,
 * DaoWriteTask, ...) hold the SQL; this object is only their route to the database.
 */
public final class LiveCategoryDao {

    public final RoomDatabase database;

    public LiveCategoryDao(RoomDatabase database) {
        this.database = database;
    }
}
