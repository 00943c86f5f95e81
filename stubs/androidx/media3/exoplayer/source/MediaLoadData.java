package androidx.media3.exoplayer.source;
// Stands in for media3 MediaLoadData.
public final class MediaLoadData {}
