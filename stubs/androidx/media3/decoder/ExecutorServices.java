package androidx.media3.decoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
// Stands in for the desugared ExecutorService.close(): shut down and wait for the tasks to end.
public final class ExecutorServices {
    public static void close(ExecutorService s) {
        s.shutdown();
        boolean interrupted = false;
        while (true) {
            try {
                if (s.awaitTermination(1, TimeUnit.DAYS)) break;
            } catch (InterruptedException e) {
                interrupted = true;
                s.shutdownNow();
            }
        }
        if (interrupted) Thread.currentThread().interrupt();
    }
}
