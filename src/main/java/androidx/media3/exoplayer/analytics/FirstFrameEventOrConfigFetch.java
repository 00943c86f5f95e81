/*
 * Holds three captured values and forwards them, unchanged, to one call: either as a Continuation
 * that is handed a ResultContext, or as a ListenerSet event that is handed each listener in turn.
 * The fields are final, so nothing changes between calls.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

import result.ResultContext;
import com.google.android.gms.tasks.Continuation;

import loader.SegmentLoader;

import java.util.HashMap;

/**
 * first and second hold different types depending on the constructor. then needs the SegmentLoader form
 * and invoke needs the EventTime form.
 */
public final class FirstFrameEventOrConfigFetch implements ListenerSet.Event, Continuation {
    public final Object first;
    public final long number;
    public final Object second;

    /**
     * Event form: notifyRenderedFirstFrame receives text and webUrl exactly as captured.
     */
    public FirstFrameEventOrConfigFetch(AnalyticsListener.EventTime eventTime, Object text, long webUrl) {
        this.first = eventTime;
        this.second = text;
        this.number = webUrl;
    }

    public FirstFrameEventOrConfigFetch(SegmentLoader segmentLoader, long webUrl, HashMap sessionMap) {
        this.first = segmentLoader;
        this.number = webUrl;
        this.second = sessionMap;
    }

    @Override
    public Object then(ResultContext resultContext) {
        // On an instance built with the EventTime constructor, these casts throw
        // ClassCastException.
        return ((SegmentLoader) this.first).load(resultContext, this.number, (HashMap) this.second);
    }

    @Override
    public void invoke(Object obj) {
        DefaultAnalyticsCollector.notifyRenderedFirstFrame((AnalyticsListener.EventTime) this.first, this.second, this.number, (AnalyticsListener) obj);
    }
}
