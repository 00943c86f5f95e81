package androidx.media3.exoplayer.analytics;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import java.io.IOException;
// Stands in for media3 DefaultAnalyticsCollector's lambda bodies: each forwards to one listener callback.
public final class DefaultAnalyticsCollector {
    public static void notifyLoadError(AnalyticsListener.EventTime t, LoadEventInfo i, MediaLoadData d, IOException e, boolean c, AnalyticsListener l) { l.onLoadError(t, i, d, e, c); }
    /**
     * Media3 also calls the deprecated onPositionDiscontinuity(eventTime, reason) first; this stub
     * calls only one.
     */
    public static void notifyPositionDiscontinuity(AnalyticsListener.EventTime t, int reason, Player.PositionInfo o, Player.PositionInfo n, AnalyticsListener l) { l.onPositionDiscontinuity(t, o, n, reason); }
    public static void notifyLoadStarted(AnalyticsListener.EventTime t, LoadEventInfo i, MediaLoadData d, int retry, AnalyticsListener l) { l.onLoadStarted(t, i, d, retry); }
    public static void notifyRenderedFirstFrame(AnalyticsListener.EventTime t, Object output, long ms, AnalyticsListener l) { l.onRenderedFirstFrame(t, output, ms); }
}
