package com.google.firebase.remoteconfig.internal;

// Stands in for ConfigFetchHandler: its backoff table (minutes).
public class ConfigFetchHandler {
    public static final int[] BACKOFF_TIME_DURATIONS_IN_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};
}
