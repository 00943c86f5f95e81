package androidx.media3.exoplayer.scheduler;
// Stands in for media3 Scheduler.
public interface Scheduler {}
