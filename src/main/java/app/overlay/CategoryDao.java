package app.overlay;

import persistence.BaseDatabase;

/**
 * The DAO of table "live_streams". Its query and write kinds (persistence.QueryFunction, StringQuery,
 * DaoWriteTask, ...) hold the SQL; this object is only their route to the database.
 */
public final class CategoryDao {

    public final BaseDatabase database;

    public CategoryDao(BaseDatabase database) {
        this.database = database;
    }
}
