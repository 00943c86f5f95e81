package io.reactivex.rxjava3.internal.observers;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Stands in for RxJava's ConsumerSingleObserver: passes the result to one consumer and the error
 * to another, unless disposed first. The middle int is the class id R8 added when merging; unused.
 */
public class ConsumerSingleObserver implements SingleObserver, Disposable {
    public final io.reactivex.rxjava3.functions.Consumer onSuccess;
    public final io.reactivex.rxjava3.functions.Consumer onError;
    public volatile boolean disposed;

    public ConsumerSingleObserver(io.reactivex.rxjava3.functions.Consumer onSuccess, int classId, io.reactivex.rxjava3.functions.Consumer onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void onSuccess(Object value) {
        if (disposed) {
            return;
        }
        // A result ends the subscription.
        disposed = true;
        onSuccess.accept(value);
    }

    @Override
    public void onError(Throwable error) {
        if (disposed) {
            return;
        }
        disposed = true;
        onError.accept(error);
    }

    @Override
    public void dispose() {
        disposed = true;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
