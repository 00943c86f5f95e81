// Stand-in for RxJava's Completable.fromAction: runs the action when subscribed, then completes.
package deferred;

import io.reactivex.rxjava3.core.SingleObserver;
import reactive.DeferredResult;

public final class ActionResult extends DeferredResult {

    public final Object action;

    /** classId is the id R8 adds to merged classes (1 = fromAction); it is not used. */
    public ActionResult(int classId, Object action) {
        this.action = action;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        try {
            ((io.reactivex.rxjava3.functions.Action) action).run();
        } catch (Throwable error) {
            observer.onError(error);
            return;
        }
        // Completion carries no value.
        observer.onSuccess(null);
    }
}
