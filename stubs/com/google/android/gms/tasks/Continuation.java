package com.google.android.gms.tasks;
// Stands in for a gms Continuation.
public interface Continuation { Object then(result.ResultContext task); }
