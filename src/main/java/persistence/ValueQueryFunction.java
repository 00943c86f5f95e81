package persistence;

import android.database.sqlite.SQLiteDatabase;

import java.util.function.Function;

/**
 * The app's R8-merged DAO queries that take one Integer; the kind picks the SQL.
 */
public final class ValueQueryFunction implements Function<SQLiteDatabase, Object> {

    public final int kind;
    public final Integer value;

    public ValueQueryFunction(int kind, Integer value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        switch (kind) {
            case 5: // liveCategoryDao: drop one channel from the live history
                db.execSQL("DELETE FROM live_stream_history WHERE \"streamId\" = ?", new Object[]{String.valueOf(value)});
                return null;
            default:
                throw new IllegalArgumentException("query kind " + kind);
        }
    }
}
