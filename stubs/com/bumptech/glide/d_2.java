package com.bumptech.glide;

import java.util.concurrent.Callable;

import observers.SingleObserver;
import scheduling.TaskScheduler;

/**
 * Stands in for RxJava's Single (R8 moved it under this name): a source that delivers exactly one
 * value or one error to each observer that subscribes.
 */
public abstract class d_2 implements streams.Source {

    // Delivers the one result to the observer; subclasses say how it is produced.
    protected abstract void subscribeActual(SingleObserver observer);

    // subscribe
    public void s(SingleObserver observer) {
        subscribeActual(observer);
    }

    // subscribeOn: the source runs on a thread of the scheduler instead of the caller's.
    public d_2 u(TaskScheduler scheduler) {
        d_2 source = this;
        return new d_2() {
            @Override
            protected void subscribeActual(SingleObserver observer) {
                scheduler.schedule(() -> source.s(observer));
            }
        };
    }

    // Single.fromCallable: calls the callable at subscribe time; a throw or a null result is the error.
    public static d_2 fromCallable(Callable<?> callable) {
        return new d_2() {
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
