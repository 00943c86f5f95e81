// Stand-in for Room's DBUtil.performBlocking: runs one query/write block on the database and returns its result.
package androidx.room.util;

import android.database.sqlite.SQLiteDatabase;

import java.util.function.Function;

import androidx.room.RoomDatabase;

public final class DBUtil {

    private DBUtil() {
    }

    /** Blocks until the block has run; readOnly only tells Room which connection to take, one serves here. */
    public static Object performBlocking(RoomDatabase db, boolean isReadOnly, boolean inTransaction, Function<SQLiteDatabase, ?> block) {
        return db.run(inTransaction, block);
    }
}
