package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

import tasks.ResultContext;
import tasks.ResultProducer;

import loader.SegmentLoader;

import java.util.HashMap;

/**
 * t and u hold different types depending on the constructor. produce needs the SegmentLoader form
 * and invoke needs the EventTime form.
 */
public final class x_2 implements ListenerSet.Event, ResultProducer {
    public final Object t;
    public final long s;
    public final Object u;

    public x_2(AnalyticsListener.EventTime eventTime, Object text, long webUrl) {
        this.t = eventTime;
        this.u = text;
        this.s = webUrl;
    }

    public x_2(SegmentLoader segmentLoader, long webUrl, HashMap sessionMap) {
        this.t = segmentLoader;
        this.s = webUrl;
        this.u = sessionMap;
    }

    @Override
    public Object produce(ResultContext resultContext) {
        // The long and the map are passed exactly as given at construction.
        return ((SegmentLoader) this.t).load(resultContext, this.s, (HashMap) this.u);
    }

    @Override
    public void invoke(Object obj) {
        DefaultAnalyticsCollector.notifyRenderedFirstFrame((AnalyticsListener.EventTime) this.t, this.u, this.s, (AnalyticsListener) obj);
    }
}
