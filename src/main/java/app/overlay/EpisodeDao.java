package app.overlay;

import androidx.room.RoomDatabase;

/**
 * The DAO of table "episode_watch_history". Its query and write kinds (persistence.QueryFunction, StringQuery,
 * DaoWriteTask, ...) hold the SQL; this object is only their route to the database.
 */
public final class EpisodeDao {

    public final RoomDatabase database;

    public EpisodeDao(RoomDatabase database) {
        this.database = database;
    }
}
