package com.google.android.gms.common.internal;
// Stands in for gms Preconditions.
public final class Preconditions {
    public static Object checkNotNull(Object o) {
        if (o == null) throw new NullPointerException("null reference");
        return o;
    }
}
