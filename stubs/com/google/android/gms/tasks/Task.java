package com.google.android.gms.tasks;

// Stands in for a gms Task: done with a result or an exception.
public class Task {
    public final Object result;
    public final Exception error;

    public Task(Object result, Exception error) { this.result = result; this.error = error; }

    public boolean isSuccessful() { return error == null; }
    public Object getResult() { return result; }
    public Exception getException() { return error; }
}
