package app.overlay;

import persistence.BaseDatabase;

/**
 * The DAO of table "watch_history". Its query and write kinds (persistence.QueryFunction, StringQuery,
 * DaoWriteTask, ...) hold the SQL; this object is only their route to the database.
 */
public final class FavouriteDao {

    public final BaseDatabase database;

    public FavouriteDao(BaseDatabase database) {
        this.database = database;
    }
}
