package com.bumptech.glide.load.engine;
import executor.TaskExecutor;
import engine.JobPool;
// Stands in for Glide's EngineJob: holds its executors, pools and listener.
public final class EngineJob {
    public final TaskExecutor[] executors;
    public final JobPool first, second;
    public final jobs.JobListener listener;
    public EngineJob(TaskExecutor a, TaskExecutor b, TaskExecutor c, TaskExecutor d, JobPool first, JobPool second, jobs.JobListener listener) {
        this.executors = new TaskExecutor[] {a, b, c, d};
        this.first = first;
        this.second = second;
        this.listener = listener;
    }
}
