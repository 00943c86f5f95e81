package androidx.media3.exoplayer.offline;
// Stands in for media3 Download.
public final class Download {}
