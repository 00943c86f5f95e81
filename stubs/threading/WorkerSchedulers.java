package threading;

import java.util.concurrent.atomic.AtomicInteger;

import scheduling.TaskScheduler;

/**
 * Stands in for RxJava's Schedulers.io(): each task runs on a new daemon thread named "rx-io-N".
 */
public class WorkerSchedulers {
    public static final AtomicInteger counter = new AtomicInteger();

    public static final TaskScheduler BACKGROUND = new TaskScheduler(command -> {
        Thread thread = new Thread(command, "rx-io-" + counter.incrementAndGet());
        // Daemon, so a pending query never keeps the JVM alive.
        thread.setDaemon(true);
        thread.start();
    });
}
