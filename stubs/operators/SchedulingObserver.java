package operators;

import observers.SingleObserver;
import scheduling.TaskScheduler;

/**
 * Stands in for RxJava's observeOn for a Single: hands the result to the downstream observer on
 * the given scheduler (the main Looper for TaskScheduler.MAIN).
 */
public class SchedulingObserver implements SingleObserver {
    public final SingleObserver downstream;
    public final TaskScheduler scheduler;

    public SchedulingObserver(SingleObserver downstream, TaskScheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void onSuccess(Object value) {
        scheduler.schedule(() -> downstream.onSuccess(value));
    }

    @Override
    public void onError(Throwable error) {
        scheduler.schedule(() -> downstream.onError(error));
    }
}
