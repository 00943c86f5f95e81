package io.reactivex.rxjava3.core;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Stands in for RxJava's Single: a source that delivers exactly one
 * value or one error to each observer that subscribes.
 */
public abstract class Single implements SingleSource {

    // Delivers the one result to the observer; subclasses say how it is produced.
    protected abstract void subscribeActual(SingleObserver observer);

    // Hands the observer to the source.
    public void subscribe(SingleObserver observer) {
        subscribeActual(observer);
    }

    // The source runs on a thread of the scheduler instead of the caller's.
    public Single subscribeOn(Scheduler scheduler) {
        Single source = this;
        return new Single() {
            @Override
            protected void subscribeActual(SingleObserver observer) {
                scheduler.scheduleDirect(() -> source.subscribe(observer));
            }
        };
    }

    // Single.fromCallable: calls the callable at subscribe time; a throw or a null result is the error.
    public static Single fromCallable(Callable<?> callable) {
        return new Single() {
            @Override
            protected void subscribeActual(SingleObserver observer) {
                Object value;
                try {
                    value = callable.call();
                } catch (Throwable error) {
                    observer.onError(error);
                    return;
                }
                if (value == null) {
                    observer.onError(new NullPointerException("The callable returned a null value"));
                    return;
                }
                observer.onSuccess(value);
            }
        };
    }
}
