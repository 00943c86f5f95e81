package scheduling;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stands in for RxJava's Scheduler: runs a task on the threads of its executor.
 */
public class TaskScheduler {
    // Main-thread scheduler (AndroidSchedulers.mainThread): always posts to the main Looper, so
    // results arrive after the caller's current work, also when it already runs on the main thread.
    public static final TaskScheduler MAIN = new TaskScheduler(command -> new Handler(Looper.getMainLooper()).post(command));

    public final Executor executor;

    public TaskScheduler(Executor executor) {
        this.executor = executor;
    }

    // Runs the task on this scheduler's thread(s).
    public void schedule(Runnable task) {
        executor.execute(task);
    }
}
