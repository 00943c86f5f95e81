package app.overlay;

import androidx.room.RoomDatabase;

/**
 * The DAO of table "series". Its query and write kinds (persistence.QueryFunction, StringQuery,
 * DaoWriteTask, ...) hold the SQL; this object is only their route to the database.
 */
public final class ChannelDao {

    public final RoomDatabase database;

    public ChannelDao(RoomDatabase database) {
        this.database = database;
    }
}
