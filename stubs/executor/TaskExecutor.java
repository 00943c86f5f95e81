package executor;
import java.util.concurrent.Executor;
// Stands in for androidx ArchTaskExecutor (main thread executor over app.threading.MainExecutor);
// SessionAdapter also casts Glide's executors to this type.
public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    public final TaskExecutor delegate = this;
    public final Executor mainThreadExecutor = command -> app.threading.MainExecutor.getInstance().post(command);
    public static TaskExecutor getInstance() { return INSTANCE; }
}
