package com.google.firebase.remoteconfig;

// Stands in for RemoteConfigComponent: hands out the one default remote config.
public class RemoteConfigComponent {
    private FirebaseRemoteConfig config;

    public synchronized FirebaseRemoteConfig getDefault() {
        if (config == null) config = new FirebaseRemoteConfig();
        return config;
    }
}
