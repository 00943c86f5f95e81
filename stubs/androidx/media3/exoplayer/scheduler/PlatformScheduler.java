package androidx.media3.exoplayer.scheduler;
import android.content.Context;
// Plain stand-in for media3 PlatformScheduler (JobScheduler based); keeps its job id.
public final class PlatformScheduler implements Scheduler {
    public final int jobId;
    public PlatformScheduler(Context context, int jobId) { this.jobId = jobId; }
}
