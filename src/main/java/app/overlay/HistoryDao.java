package app.overlay;

import androidx.room.RoomDatabase;

/**
 * The DAO of table "epg_programs". Its query and write kinds (persistence.QueryFunction, StringQuery,
 * DaoWriteTask, ...) hold the SQL; this object is only their route to the database.
 */
public final class HistoryDao {

    public final RoomDatabase database;

    public HistoryDao(RoomDatabase database) {
        this.database = database;
    }
}
