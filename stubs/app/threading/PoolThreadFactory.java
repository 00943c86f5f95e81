package app.threading;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
// Stands in for DefaultTaskExecutor's disk-io thread factory.
public final class PoolThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();
    public Thread newThread(Runnable r) { return new Thread(r, "arch_disk_io_" + count.getAndIncrement()); }
}
