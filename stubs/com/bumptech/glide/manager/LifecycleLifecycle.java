package com.bumptech.glide.manager;
import androidx.lifecycle.Lifecycle;
import manager.LifecycleRemover;
// Stands in for Glide's LifecycleLifecycle: tells its observer when the lifecycle is destroyed.
public final class LifecycleLifecycle implements Lifecycle.Listener {
    public final Lifecycle lifecycle;
    public LifecycleRemover observer;
    public LifecycleLifecycle(Lifecycle lifecycle) { this.lifecycle = lifecycle; lifecycle.addListener(this); }
    public void setObserver(LifecycleRemover observer) { this.observer = observer; }
    /**
     * Reacts only to destruction; Glide's version also forwards start and stop.
     */
    public void onStateChanged(Lifecycle l) {
        if (l.getState() == Lifecycle.DESTROYED && observer != null) {
            l.removeListener(this);
            observer.onDestroy();
        }
    }
}
