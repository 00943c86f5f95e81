package androidx.arch.core.executor;
import java.util.concurrent.Executor;
// Stands in for androidx.arch.core.executor.ArchTaskExecutor (main thread executor over app.threading.MainExecutor);
// SessionAdapter also casts Glide's executors to this type.
public class ArchTaskExecutor {
    private static final ArchTaskExecutor INSTANCE = new ArchTaskExecutor();
    public final ArchTaskExecutor delegate = this;
    public final Executor mainThreadExecutor = command -> app.threading.MainExecutor.getInstance().post(command);
    public static ArchTaskExecutor getInstance() { return INSTANCE; }
}
