// Stand-in for RxJava's CompletableFromAction (Completable.fromAction): runs the action when subscribed, then completes.
package io.reactivex.rxjava3.internal.operators.completable;

import io.reactivex.rxjava3.core.SingleObserver;
import reactive.DeferredResult;

public final class CompletableFromAction extends DeferredResult {

    public final Object action;

    /** classId is the id R8 adds to merged classes (1 = fromAction); it is not used. */
    public CompletableFromAction(int classId, Object action) {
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
