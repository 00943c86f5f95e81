package androidx.media3.exoplayer.analytics;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import java.io.IOException;
// Stands in for media3 AnalyticsListener (the callbacks the analytics lambdas invoke).
public interface AnalyticsListener {
    /**
     * EventTime is empty here; media3's EventTime carries timestamps, timeline and media period.
     */
    final class EventTime {}
    default void onLoadStarted(EventTime t, LoadEventInfo info, MediaLoadData data, int retryCount) {}
    default void onLoadError(EventTime t, LoadEventInfo info, MediaLoadData data, IOException error, boolean canceled) {}
    default void onPositionDiscontinuity(EventTime t, Player.PositionInfo oldPos, Player.PositionInfo newPos, int reason) {}
    default void onRenderedFirstFrame(EventTime t, Object output, long renderTimeMs) {}
}
