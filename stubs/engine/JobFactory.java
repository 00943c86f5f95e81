package engine;
import executor.TaskExecutor;
// Stands in for Glide's EngineJob: holds its executors, pools and listener.
public final class JobFactory {
    public final TaskExecutor[] executors;
    public final JobPool first, second;
    public final jobs.JobListener listener;
    public JobFactory(TaskExecutor a, TaskExecutor b, TaskExecutor c, TaskExecutor d, JobPool first, JobPool second, jobs.JobListener listener) {
        this.executors = new TaskExecutor[] {a, b, c, d};
        this.first = first;
        this.second = second;
        this.listener = listener;
    }
}
