/*
 * Lazily created process-wide executor that hands Runnables to the main thread's message queue.
 * getInstance builds the single instance under a class lock. post builds the main-thread Handler
 * on first use inside the holder, guarded by the holder's lock, and then posts to it.
 */
package app.threading;

import android.os.Looper;

import androidx.arch.core.executor.TaskExecutor;

/** Singleton that posts tasks to the main thread. */
public final class MainExecutor extends TaskExecutor {

    public final MainHandlerHolder holder;

    /**
     * Volatile, so a thread that sees a non-null value also sees a fully constructed executor.
     */
    static public volatile MainExecutor instance;

    /** Gets or initializes current {@link MainExecutor} instance. */
    static public MainExecutor getInstance() {
        if (null != MainExecutor.instance) {
            return MainExecutor.instance;
        }
        synchronized (MainExecutor.class) {
            if (null != MainExecutor.instance) {
                return MainExecutor.instance;
            }
            MainExecutor.instance = new MainExecutor();
        }
        return MainExecutor.instance;
    }

    public MainExecutor() {
        this.holder = new MainHandlerHolder();
    }

    public static final androidx.media3.exoplayer.dash.offline.DirectOrMainExecutor sharedQueue = new androidx.media3.exoplayer.dash.offline.DirectOrMainExecutor(1);

    /** Posts a Runnable to the UI thread. */
    public final void post(final Runnable command) {
        final MainHandlerHolder holder = this.holder;
        if (holder.mainHandler == null) {
            synchronized (holder.lock) {
                if (holder.mainHandler == null) {
                    holder.mainHandler = MainHandlerHolder.createHandler(Looper.getMainLooper());
                }
            }
        }
        // Queues the command to run later on the main thread, even when post is called from that
        // thread.
        holder.mainHandler.post(command);
    }

}
