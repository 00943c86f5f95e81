package app.threading;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.arch.core.executor.TaskExecutor;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Holds the lazily created main-thread handler and a worker pool for {@link MainExecutor}. */
public final class MainHandlerHolder extends TaskExecutor {

    public final Object lock;

    public volatile Handler mainHandler;

    public final ExecutorService executor;

    /** Creates a new {@link MainHandlerHolder} with default values. */
    public MainHandlerHolder() {

        this.lock = (
            new Object()
        );

        // Four worker threads from PoolThreadFactory, created eagerly with the holder.
        this.executor = (
            Executors.newFixedThreadPool(4, new PoolThreadFactory())
        );

    }

    /** Creates an async handler for the given looper based on current SDK level. */
    public static Handler createHandler(final Looper looper) {

        // API 28 and above uses AsyncHandlers. Below that, the hidden three-argument constructor
        // is reached by reflection, and its final true asks for asynchronous messages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return AsyncHandlers.create(looper);
        }

        try {

            return (
                Handler.class
                .getDeclaredConstructor(
                    Looper.class,
                    Handler.Callback.class,
                    boolean.class
                )
                .newInstance(looper, null, true)
            );
        } catch (
            IllegalAccessException
            | InstantiationException
            | NoSuchMethodException ignore
        ) {
          // If reflection fails, this falls back to a plain handler, so callers always get a
          // Handler.
          return new Handler(looper);
        } catch (
            InvocationTargetException unused
        ) {
            // If the constructor itself threw, the same plain-handler fallback applies.
            return new Handler(looper);
        }
    }

}
