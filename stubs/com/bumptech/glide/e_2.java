package com.bumptech.glide;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import result.ResultContext;

// Stands in for gms Tasks: m = forResult (a finished task), d = call (runs the callable on the executor).
public final class e_2 {
    public static ResultContext m(Object value) { return new ResultContext(value); }

    public static void d(Executor executor, Callable callable) {
        executor.execute(() -> {
            try {
                callable.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
