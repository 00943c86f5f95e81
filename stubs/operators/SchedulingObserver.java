package operators;

import observers.SingleObserver;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Stands in for RxJava's observeOn for a Single: hands the result to the downstream observer on
 * the given scheduler (the main Looper for AndroidSchedulers.mainThread()).
 */
public class SchedulingObserver implements SingleObserver {
    public final SingleObserver downstream;
    public final Scheduler scheduler;

    public SchedulingObserver(SingleObserver downstream, Scheduler scheduler) {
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
