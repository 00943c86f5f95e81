package io.reactivex.rxjava3.internal.operators.single;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Stands in for RxJava's SingleObserveOn (observeOn for a Single): its ObserveOnSingleObserver hands
 * the result to the downstream observer on the given scheduler (the main Looper for
 * AndroidSchedulers.mainThread()).
 */
public final class SingleObserveOn {

    public static class ObserveOnSingleObserver implements SingleObserver {
        public final SingleObserver downstream;
        public final Scheduler scheduler;

        public ObserveOnSingleObserver(SingleObserver downstream, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void onSuccess(Object value) {
            scheduler.scheduleDirect(() -> downstream.onSuccess(value));
        }

        @Override
        public void onError(Throwable error) {
            scheduler.scheduleDirect(() -> downstream.onError(error));
        }
    }
}
