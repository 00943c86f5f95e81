package app.overlay;

import persistence.BaseDatabase;

/**
 * The DAO of table "live_stream_history". Its query and write kinds (persistence.QueryFunction, StringQuery,
 * DaoWriteTask, ...) hold the SQL; this object is only their route to the database.
 */
public final class LiveCategoryDao {

    public final BaseDatabase database;

    public LiveCategoryDao(BaseDatabase database) {
        this.database = database;
    }
}
