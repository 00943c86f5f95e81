package androidx.arch.core.executor;
// Stands in for androidx.arch.core.executor.TaskExecutor (the base of MainExecutor/MainHandlerHolder).
public abstract class TaskExecutor {}
