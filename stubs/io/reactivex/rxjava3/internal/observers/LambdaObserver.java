package io.reactivex.rxjava3.internal.observers;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Stands in for RxJava's LambdaObserver, for the one-value Observable: the value goes to
 * the first consumer, an error to the second, unless disposed first.
 */
public class LambdaObserver implements SingleObserver, Disposable {
    public final io.reactivex.rxjava3.functions.Consumer onNext;
    public final io.reactivex.rxjava3.functions.Consumer onError;
    public volatile boolean disposed;

    public LambdaObserver(io.reactivex.rxjava3.functions.Consumer onNext, io.reactivex.rxjava3.functions.Consumer onError) {
        this.onNext = onNext;
        this.onError = onError;
    }

    @Override
    public void onSuccess(Object value) {
        if (disposed) {
            return;
        }
        onNext.accept(value);
    }

    @Override
    public void onError(Throwable error) {
        if (disposed) {
            return;
        }
        // An error ends the stream.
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
