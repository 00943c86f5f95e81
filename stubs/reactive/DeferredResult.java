// Stand-in for RxJava's Maybe/Completable as Room builds them, with RxRoom's static query helpers.
package reactive;

import android.database.sqlite.SQLiteDatabase;

import io.reactivex.rxjava3.core.Single;
import androidx.room.util.DBUtil;

import java.util.function.Function;

import io.reactivex.rxjava3.core.SingleObserver;
import androidx.room.RoomDatabase;

public abstract class DeferredResult {

    /**
     * Runs the work for one subscriber. Completion is reported as onSuccess(value), where value is
     * null for a Completable or an empty Maybe; a failure as onError.
     */
    protected abstract void subscribeActual(SingleObserver observer);

    public void subscribe(SingleObserver observer) {
        subscribeActual(observer);
    }

    /** RxRoom createSingle: a cold Single that runs the read when subscribed, on the subscribing thread. */
    public static Single observeQuery(RoomDatabase db, Function<SQLiteDatabase, ?> block) {
        return Single.fromCallable(() -> DBUtil.performBlocking(db, true, false, block));
    }

    /** A cold Maybe/Completable that runs the block in a write transaction when subscribed. */
    public static DeferredResult deferQuery(RoomDatabase db, Function<SQLiteDatabase, ?> block) {
        return new DeferredResult() {
            @Override
            protected void subscribeActual(SingleObserver observer) {
                Object value;
                try {
                    value = DBUtil.performBlocking(db, false, true, block);
                } catch (Throwable error) {
                    observer.onError(error);
                    return;
                }
                observer.onSuccess(value);
            }
        };
    }
}
