package com.bumptech.glide.manager;
import androidx.lifecycle.y_2;
import manager.LifecycleRemover;
// Stands in for Glide's LifecycleLifecycle: tells its observer when the lifecycle is destroyed.
public final class LifecycleLifecycle implements y_2.Listener {
    public final y_2 lifecycle;
    public LifecycleRemover observer;
    public LifecycleLifecycle(y_2 lifecycle) { this.lifecycle = lifecycle; lifecycle.addListener(this); }
    public void setObserver(LifecycleRemover observer) { this.observer = observer; }
    public void onStateChanged(y_2 l) {
        if (l.getState() == y_2.DESTROYED && observer != null) {
            l.removeListener(this);
            observer.onDestroy();
        }
    }
}
