package app.overlay;

import persistence.BaseDatabase;

/**
 * The DAO of table "movies". Its query and write kinds (persistence.QueryFunction, StringQuery,
 * DaoWriteTask, ...) hold the SQL; this object is only their route to the database.
 */
public final class LiveDao {

    public final BaseDatabase database;

    public LiveDao(BaseDatabase database) {
        this.database = database;
    }
}
