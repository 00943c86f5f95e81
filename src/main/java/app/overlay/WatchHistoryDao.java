package app.overlay;

import persistence.BaseDatabase;

/**
 * The DAO of table "series_categories". Its query and write kinds (persistence.QueryFunction, StringQuery,
 * DaoWriteTask, ...) hold the SQL; this object is only their route to the database.
 */
public final class WatchHistoryDao {

    public final BaseDatabase database;

    public WatchHistoryDao(BaseDatabase database) {
        this.database = database;
    }
}
