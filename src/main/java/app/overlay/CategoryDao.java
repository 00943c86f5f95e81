package app.overlay;

import androidx.room.RoomDatabase;

/**
 * The DAO of table "live_streams". Its query and write kinds (persistence.QueryFunction, StringQuery,
 * DaoWriteTask, ...) hold the SQL; this object is only their route to the database.
 */
public final class CategoryDao {

    public final RoomDatabase database;

    public CategoryDao(RoomDatabase database) {
        this.database = database;
    }
}
