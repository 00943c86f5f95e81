package com.google.firebase.remoteconfig;

// Stands in for FirebaseRemoteConfigSettings(.Builder): minimum fetch interval in seconds.
public class FirebaseRemoteConfigSettings {
    public long minimumFetchInterval = 43200L;
}
