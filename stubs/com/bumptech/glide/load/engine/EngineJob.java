package com.bumptech.glide.load.engine;
import androidx.arch.core.executor.ArchTaskExecutor;
import engine.JobPool;
// Stands in for Glide's EngineJob: holds its executors, pools and listener.
public final class EngineJob {
    public final ArchTaskExecutor[] executors;
    public final JobPool first, second;
    public final jobs.JobListener listener;
    /**
     * Only stores its arguments; Glide's EngineJob also runs decode jobs on these executors.
     */
    public EngineJob(ArchTaskExecutor a, ArchTaskExecutor b, ArchTaskExecutor c, ArchTaskExecutor d, JobPool first, JobPool second, jobs.JobListener listener) {
        this.executors = new ArchTaskExecutor[] {a, b, c, d};
        this.first = first;
        this.second = second;
        this.listener = listener;
    }
}
