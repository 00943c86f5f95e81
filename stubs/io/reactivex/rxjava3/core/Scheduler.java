package io.reactivex.rxjava3.core;

import java.util.concurrent.Executor;

/**
 * Stands in for RxJava's Scheduler: runs a task on the threads of its executor.
 */
public class Scheduler {
    public final Executor executor;

    public Scheduler(Executor executor) {
        this.executor = executor;
    }

    // Runs the task on this scheduler's thread(s).
    public void scheduleDirect(Runnable task) {
        executor.execute(task);
    }
}
