package androidx.media3.exoplayer.source;
// Stands in for media3 LoadEventInfo.
public final class LoadEventInfo {}
