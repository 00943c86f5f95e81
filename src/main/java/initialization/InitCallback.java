package initialization;

/** Told when FirebaseConfigManager has handed the config to the native library. */
public interface InitCallback {
    void onComplete();
}
