/*
 * Runs tasks at once on the calling thread for selector 0, and otherwise hands them to the
 * architecture-components main-thread executor.
 */
package androidx.media3.exoplayer.dash.offline;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class DirectOrMainExecutor implements Executor {
    public final int kind;

    public DirectOrMainExecutor(int selector) {
        this.kind = selector;
    }

    @Override
    public final void execute(Runnable command) {
        switch (kind) {
            case 0:
                // The task finishes before execute returns.
                command.run();
                return;
            default:
                ArchTaskExecutor.getInstance().delegate.mainThreadExecutor.execute(command);
                return;
        }
    }
}
