// Stand-in for Room's RoomDatabase, on Android's own SQLite (android.database.sqlite).
package androidx.room;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class RoomDatabase {

    /** Opens the file (or an in-memory database for a null name) and creates the schema on first open. */
    public final SQLiteOpenHelper openHelper;

    public RoomDatabase(Context context, String name, int version) {
        openHelper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createAllTables(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // One schema version so far: nothing to migrate.
            }
        };
    }

    /** Creates the tables (Room's generated createAllTables). */
    protected abstract void createAllTables(SQLiteDatabase db);

    /** The connection every query and write runs on (SQLiteDatabase is safe across threads). */
    public SQLiteDatabase getConnection() {
        return openHelper.getWritableDatabase();
    }

    /**
     * Runs the body in one transaction: commit when it returns, roll back when it throws. A call
     * inside another transaction on the same thread joins it (SQLite nests them).
     */
    public void runInTransaction(Runnable body) {
        SQLiteDatabase db = getConnection();
        db.beginTransaction();
        try {
            body.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Runs a query block on the connection, in a transaction when asked, and returns its result. */
    public Object run(boolean inTransaction, java.util.function.Function<SQLiteDatabase, ?> block) {
        SQLiteDatabase db = getConnection();
        if (!inTransaction) return block.apply(db);
        db.beginTransaction();
        try {
            Object result = block.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
