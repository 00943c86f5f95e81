package threading;

import java.util.concurrent.atomic.AtomicInteger;

import scheduling.TaskScheduler;

/**
 * Stands in for RxJava's Schedulers.io(): each task runs on a new daemon thread named "rx-io-N".
 */
public class WorkerSchedulers {
    public static final AtomicInteger counter = new AtomicInteger();
    // Tasks started and not yet finished; lets a host wait for background work.
    public static final AtomicInteger active = new AtomicInteger();

    public static final TaskScheduler BACKGROUND = new TaskScheduler(command -> {
        active.incrementAndGet();
        Thread thread = new Thread(() -> {
            try {
                command.run();
            } finally {
                active.decrementAndGet();
            }
        }, "rx-io-" + counter.incrementAndGet());
        // Daemon, so a pending query never keeps the JVM alive.
        thread.setDaemon(true);
        thread.start();
    });

    // Number of background tasks still running.
    public static int running() {
        return active.get();
    }
}
