package manager;
import androidx.lifecycle.Lifecycle;
// Stands in for Glide's LifecycleLifecycle: tells its observer when the lifecycle is destroyed.
public final class LifecycleRequestHolder implements Lifecycle.Listener {
    public final Lifecycle lifecycle;
    public LifecycleRemover observer;
    public LifecycleRequestHolder(Lifecycle lifecycle) { this.lifecycle = lifecycle; lifecycle.addListener(this); }
    public void setObserver(LifecycleRemover observer) { this.observer = observer; }
    public void onStateChanged(Lifecycle l) {
        if (l.getState() == Lifecycle.DESTROYED && observer != null) {
            l.removeListener(this);
            observer.onDestroy();
        }
    }
}
