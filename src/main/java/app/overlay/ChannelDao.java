package app.overlay;

import persistence.BaseDatabase;

/**
 * The DAO of table "series". Its query and write kinds (persistence.QueryFunction, StringQuery,
 * DaoWriteTask, ...) hold the SQL; this object is only their route to the database.
 */
public final class ChannelDao {

    public final BaseDatabase database;

    public ChannelDao(BaseDatabase database) {
        this.database = database;
    }
}
