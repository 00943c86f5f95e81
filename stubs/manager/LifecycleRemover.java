package manager;
// Stands in for Glide's listener that drops a lifecycle's request manager when the lifecycle ends.
public final class LifecycleRemover {
    public final app.overlay.ViewStateHolder holder;
    public final androidx.lifecycle.Lifecycle lifecycle;
    public LifecycleRemover(app.overlay.ViewStateHolder holder, androidx.lifecycle.Lifecycle lifecycle) { this.holder = holder; this.lifecycle = lifecycle; }
    public void onDestroy() { ((java.util.Map) holder.store).remove(lifecycle); }
}
