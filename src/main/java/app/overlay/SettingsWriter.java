/*
 * Applied to a SQLite database, writes one ItemSettings row to item_settings, with kind choosing
 * between the insert path and the update path.
 */
package app.overlay;

import android.database.sqlite.SQLiteDatabase;

import com.garnorio.lionplus.data.local.db.EntityRows;
import com.garnorio.lionplus.data.model.ItemSettings;

import java.util.function.Function;

/**
 * The app's R8-merged item_settings writes: kind 0 inserts or replaces the row of
 * (itemId, itemGroup, itemType), kind 1 updates its value when the row exists.
 */
public final class SettingsWriter implements Function<SQLiteDatabase, Object> {

    public final SettingsDao dao;
    public final ItemSettings settings;
    public final int kind;

    public SettingsWriter(SettingsDao dao, ItemSettings settings, int kind) {
        this.dao = dao;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        switch (kind) {
            case 0:
                EntityRows.insert(db, "item_settings", settings);
                return null;
            case 1:
                // The value and the three key columns are bound, not concatenated. If no row
                // matches, the update changes nothing and raises no error, so a first write needs
                // kind 0.
                db.execSQL("UPDATE item_settings SET \"value\" = ? WHERE \"itemId\" = ? AND \"itemGroup\" = ? AND \"itemType\" = ?",
                        new Object[]{settings.value, settings.itemId, settings.itemGroup, settings.itemType});
                return null;
            default:
                // Any kind other than 0 or 1 ends here, and nothing is written.
                throw new IllegalArgumentException("write kind " + kind);
        }
    }
}
