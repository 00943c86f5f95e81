// Stand-in for androidx.lifecycle.LifecycleOwner: an activity, fragment or fragment view with a lifecycle.
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
