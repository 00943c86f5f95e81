package android.support.v4.media.session;

import observers.SingleObserver;
import operators.SchedulingObserver;
import scheduling.TaskScheduler;

/**
 * Stands in for RxJava's Observable as the files use it (R8 moved it under this name): it emits
 * one value (or an error) to each observer that subscribes.
 */
public abstract class a_2 {

    // Delivers the value to the observer; subclasses say how it is produced.
    protected abstract void subscribeActual(SingleObserver observer);

    // subscribe
    public void A(SingleObserver observer) {
        subscribeActual(observer);
    }

    // subscribeOn: the source runs on a thread of the scheduler.
    public a_2 C(TaskScheduler scheduler) {
        a_2 source = this;
        return new a_2() {
            @Override
            protected void subscribeActual(SingleObserver observer) {
                scheduler.schedule(() -> source.A(observer));
            }
        };
    }

    // observeOn: the observer receives the value on the scheduler.
    public a_2 u(TaskScheduler scheduler) {
        a_2 source = this;
        return new a_2() {
            @Override
            protected void subscribeActual(SingleObserver observer) {
                source.A(new SchedulingObserver(observer, scheduler));
            }
        };
    }
}
