package u7;

import java.util.concurrent.Executor;

// Stands in for FirebaseRemoteConfig: keeps the applied settings; no network.
public class b_2 {
    // Runs tasks on the caller's thread (the library uses a background executor).
    public final Executor b = Runnable::run;
    public volatile g_2 settings = new g_2();
}
