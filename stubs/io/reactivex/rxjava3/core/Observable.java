package io.reactivex.rxjava3.core;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Stands in for RxJava's Observable as the files use it: it emits
 * one value (or an error) to each observer that subscribes.
 */
public abstract class Observable {

    // Delivers the value to the observer; subclasses say how it is produced.
    protected abstract void subscribeActual(SingleObserver observer);

    // Hands the observer to the source.
    public void subscribe(SingleObserver observer) {
        subscribeActual(observer);
    }

    // The source runs on a thread of the scheduler.
    public Observable subscribeOn(Scheduler scheduler) {
        Observable source = this;
        return new Observable() {
            @Override
            protected void subscribeActual(SingleObserver observer) {
                scheduler.scheduleDirect(() -> source.subscribe(observer));
            }
        };
    }

    // The observer receives the value on the scheduler.
    public Observable observeOn(Scheduler scheduler) {
        Observable source = this;
        return new Observable() {
            @Override
            protected void subscribeActual(SingleObserver observer) {
                source.subscribe(new SingleObserveOn.ObserveOnSingleObserver(observer, scheduler));
            }
        };
    }
}
