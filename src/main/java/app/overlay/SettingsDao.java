package app.overlay;

import persistence.BaseDatabase;

/**
 * The DAO of table "item_settings". Its query and write kinds (persistence.QueryFunction, StringQuery,
 * DaoWriteTask, ...) hold the SQL; this object is only their route to the database.
 */
public final class SettingsDao {

    public final BaseDatabase database;

    public SettingsDao(BaseDatabase database) {
        this.database = database;
    }
}
