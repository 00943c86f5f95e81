package androidx.media3.exoplayer.dash.offline;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

/**
 * Selector 0 runs the command synchronously on the calling thread. Any other value hands it to the
 * main-thread executor.
 */
public final class a_2 implements Executor {
    public final int s;

    public a_2(int selector) {
        this.s = selector;
    }

    @Override
    public final void execute(Runnable command) {
        switch (s) {
            case 0:
                command.run();
                return;
            default:
                // The executor is looked up on every call, not captured at construction.
                ArchTaskExecutor.getInstance().delegate.mainThreadExecutor.execute(command);
                return;
        }
    }
}
