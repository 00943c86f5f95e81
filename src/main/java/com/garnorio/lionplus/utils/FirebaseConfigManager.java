/*
 * Hands a fixed JSON configuration to native code and turns Play services Task results into
 * CompletableFutures. fetchConfig only applies that built-in configuration through
 * initDefaultConfig. It then calls the callback synchronously on the same thread.
 * getAppUpdateConfig always returns null.
 */
package com.garnorio.lionplus.utils;

import com.garnorio.lionplus.data.model.AppUpdateConfig;

import java.util.Objects;
import java.util.concurrent.CompletableFuture;

import com.google.android.gms.tasks.Task;

import initialization.InitCallback;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class FirebaseConfigManager {

    public FirebaseRemoteConfig remoteConfig;

    public NativeDecryption decryption;

    /**
     * Returns true regardless of what the native call does with the configuration.
     */
    public final boolean initDefaultConfig() {
        initializeNativeConfig("{\"applicationUrl\":\"http://panel.example:2082/iptv/V6APK/API-V6APK.php\",\"key\":\"YOUR_API_KEY\",\"useragent\":\"ExampleAgent\"}");
        return true;
    }

    public final void fetchConfig(InitCallback callback) {
        initDefaultConfig();
        // Runs on the caller's thread right after the native setup returns, so no completion
        // happens asynchronously.
        callback.onComplete();
    }

    public final AppUpdateConfig getAppUpdateConfig() {
        return null;
    }


    /**
     * A successful Task must yield a Boolean; any other type throws ClassCastException at the
     * cast. A failed Task completes the future exceptionally with its exception.
     */
    public static void completeFromResult(CompletableFuture future, Task result) {
        if (result.isSuccessful()) {
            // requireNonNull throws NullPointerException if getResult() yields null, so the future is
            // never completed with null.
            future.complete(Objects.requireNonNull((Boolean) result.getResult()));
        } else {
            result.getException();
            future.completeExceptionally(result.getException());
        }
    }

    private native void initializeVpnConfig(String str);
    private native void initializeNativeConfig(String jsonConfig);
    private native void initializeDomainsConfig(String jsonConfig);

}
