package androidx.media3.exoplayer.source;
import java.io.IOException;
// Stands in for media3 MediaSourceEventListener and its EventDispatcher lambda bodies.
public interface MediaSourceEventListener {
    /**
     * Unlike media3, these callbacks take no windowIndex or mediaPeriodId.
     */
    default void onLoadStarted(LoadEventInfo info, MediaLoadData data, int retryCount) {}
    default void onLoadError(LoadEventInfo info, MediaLoadData data, IOException error, boolean canceled) {}
    final class EventDispatcher {
        public static void notifyLoadError(EventDispatcher d, LoadEventInfo info, MediaLoadData data, IOException error, boolean canceled, MediaSourceEventListener l) {
            l.onLoadError(info, data, error, canceled);
        }
        public static void notifyLoadStarted(EventDispatcher d, LoadEventInfo info, MediaLoadData data, int retryCount, MediaSourceEventListener l) {
            l.onLoadStarted(info, data, retryCount);
        }
    }
}
