package com.google.android.gms.tasks;
import com.google.android.gms.common.api.ApiException;
// Stands in for gms TaskCompletionSource: keeps the failure it is given.
public class TaskCompletionSource {
    public Exception error;
    public void trySetException(ApiException e) { if (error == null) error = e; }
}
