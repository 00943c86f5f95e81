package app.overlay;

import persistence.BaseDatabase;

/**
 * The DAO of table "epg_programs". Its query and write kinds (persistence.QueryFunction, StringQuery,
 * DaoWriteTask, ...) hold the SQL; this object is only their route to the database.
 */
public final class HistoryDao {

    public final BaseDatabase database;

    public HistoryDao(BaseDatabase database) {
        this.database = database;
    }
}
