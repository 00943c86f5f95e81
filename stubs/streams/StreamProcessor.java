// Stand-in for the library routine behind the stream-processing Runnable merged into app.favourites.DeferredAction (kind 2).
package streams;

import java.io.ByteArrayInputStream;

public final class StreamProcessor {
    // Reads the buffered stream to its end, as the task's only effect the app relies on.
    public static void process(ByteArrayInputStream in) {
        while (in.read() != -1) { }
    }
}
