package com.google.android.gms.common.api;
// Stands in for gms ApiException.
public class ApiException extends Exception {
    public final Status mStatus;
    public ApiException(Status status) { super("status " + status.code); this.mStatus = status; }
}
