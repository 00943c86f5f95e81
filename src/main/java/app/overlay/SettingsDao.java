package app.overlay;

import androidx.room.RoomDatabase;

/**
 * The DAO of table "item_settings". Its query and write kinds (persistence.QueryFunction, StringQuery,
 * DaoWriteTask, ...) hold the SQL; this object is only their route to the database.
 */
public final class SettingsDao {

    public final RoomDatabase database;

    public SettingsDao(RoomDatabase database) {
        this.database = database;
    }
}
