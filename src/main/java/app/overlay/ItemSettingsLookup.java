package app.overlay;

import android.database.sqlite.SQLiteDatabase;

import com.garnorio.lionplus.data.local.db.EntityRows;
import com.garnorio.lionplus.data.model.ItemSettings;

import java.util.function.Function;

/**
 * The app's R8-merged item_settings lookups by (itemId, itemGroup, itemType); the kind picks the
 * result. A setting counts as set unless its value is "item_action_false".
 */
public final class ItemSettingsLookup implements Function<SQLiteDatabase, Object> {

    public final String itemId;
    public final String itemGroup;
    public final String itemType;
    public final int kind;

    public ItemSettingsLookup(String itemId, String itemGroup, String itemType, int kind) {
        this.itemId = itemId;
        this.itemGroup = itemGroup;
        this.itemType = itemType;
        this.kind = kind;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        String where = " FROM item_settings WHERE \"itemId\" = ? AND \"itemGroup\" = ? AND \"itemType\" = ?";
        switch (kind) {
            case 0: // is set (favourite, lock)
            case 2:
                return EntityRows.exists(db, "SELECT EXISTS (SELECT 1" + where + " AND \"value\" IS NOT ?)",
                        itemId, itemGroup, itemType, "item_action_false");
            case 1:
                return EntityRows.list(db, ItemSettings.class, "SELECT *" + where, itemId, itemGroup, itemType);
            default:
                throw new IllegalArgumentException("lookup kind " + kind);
        }
    }
}
