package io.reactivex.rxjava3.schedulers;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Stands in for RxJava's Schedulers.io(): each task runs on a new daemon thread named "rx-io-N".
 */
public class Schedulers {
    public static final AtomicInteger counter = new AtomicInteger();

    public static final Scheduler IO = new Scheduler(command -> {
        Thread thread = new Thread(command, "rx-io-" + counter.incrementAndGet());
        // Daemon, so a pending query never keeps the JVM alive.
        thread.setDaemon(true);
        thread.start();
    });

    public static Scheduler io() {
        return IO;
    }
}
