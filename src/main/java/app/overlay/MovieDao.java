package app.overlay;

import persistence.BaseDatabase;

/**
 * The DAO of table "movie_categories". Its query and write kinds (persistence.QueryFunction, StringQuery,
 * DaoWriteTask, ...) hold the SQL; this object is only their route to the database.
 */
public final class MovieDao {

    public final BaseDatabase database;

    public MovieDao(BaseDatabase database) {
        this.database = database;
    }
}
