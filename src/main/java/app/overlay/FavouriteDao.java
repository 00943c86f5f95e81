package app.overlay;

import androidx.room.RoomDatabase;

/**
 * The DAO of table "watch_history". Its query and write kinds (persistence.QueryFunction, StringQuery,
 * DaoWriteTask, ...) hold the SQL; this object is only their route to the database.
 */
public final class FavouriteDao {

    public final RoomDatabase database;

    public FavouriteDao(RoomDatabase database) {
        this.database = database;
    }
}
