package app.overlay;

import persistence.BaseDatabase;

/**
 * The DAO of table "live_categories". Its query and write kinds (persistence.QueryFunction, StringQuery,
 * DaoWriteTask, ...) hold the SQL; this object is only their route to the database.
 */
public final class SeriesEpisodeDao {

    public final BaseDatabase database;

    public SeriesEpisodeDao(BaseDatabase database) {
        this.database = database;
    }
}
