package app.threading;
import android.os.Handler;
import android.os.Looper;
// Stands in for DefaultTaskExecutor.Api28Impl.
public final class AsyncHandlers {
    public static Handler create(Looper looper) { return Handler.createAsync(looper); }
}
