package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import result.ResultContext;

// Stands in for gms Tasks: forResult (a finished task), call (runs the callable on the executor).
public final class Tasks {
    public static ResultContext forResult(Object value) { return new ResultContext(value); }

    public static void call(Executor executor, Callable callable) {
        executor.execute(() -> {
            try {
                callable.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
