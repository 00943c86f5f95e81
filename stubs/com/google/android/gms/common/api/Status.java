package com.google.android.gms.common.api;
// Stands in for gms Status.
public final class Status {
    public final int code;
    public Status(int code) { this.code = code; }
}
