package app.overlay;

import androidx.room.RoomDatabase;

/**
 * The DAO of table "movies". Its query and write kinds (persistence.QueryFunction, StringQuery,
 * DaoWriteTask, ...) hold the SQL; this object is only their route to the database.
 */
public final class LiveDao {

    public final RoomDatabase database;

    public LiveDao(RoomDatabase database) {
        this.database = database;
    }
}
