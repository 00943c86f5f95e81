package com.google.firebase.remoteconfig;

import java.util.concurrent.Executor;

// Stands in for FirebaseRemoteConfig: keeps the applied settings; no network.
public class FirebaseRemoteConfig {
    // Runs tasks on the caller's thread (the library uses a background executor).
    public final Executor executor = Runnable::run;
    public volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings();
}
