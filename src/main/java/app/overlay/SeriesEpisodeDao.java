package app.overlay;

import androidx.room.RoomDatabase;

/**
 * The DAO of table "live_categories". Its query and write kinds (persistence.QueryFunction, StringQuery,
 * DaoWriteTask, ...) hold the SQL; this object is only their route to the database.
 */
public final class SeriesEpisodeDao {

    public final RoomDatabase database;

    public SeriesEpisodeDao(RoomDatabase database) {
        this.database = database;
    }
}
