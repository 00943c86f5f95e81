package app.overlay;

import androidx.room.RoomDatabase;

/**
 * The DAO of table "movie_categories". Its query and write kinds (persistence.QueryFunction, StringQuery,
 * DaoWriteTask, ...) hold the SQL; this object is only their route to the database.
 */
public final class MovieDao {

    public final RoomDatabase database;

    public MovieDao(RoomDatabase database) {
        this.database = database;
    }
}
