package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

// Stands in for Firebase Remote Config's setConfigSettingsAsync lambda (R8 kind 2): applies the settings.
public final class RemoteConfigCallable implements Callable<Object> {
    private final Object target;
    private final int kind;
    private final Object arg;

    public RemoteConfigCallable(Object target, int kind, Object arg) { this.target = target; this.kind = kind; this.arg = arg; }

    @Override
    public Object call() {
        if (kind == 2) ((FirebaseRemoteConfig) target).settings = (FirebaseRemoteConfigSettings) arg;
        return null;
    }
}
