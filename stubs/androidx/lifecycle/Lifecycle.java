// Stand-in for androidx.lifecycle.Lifecycle (with the registry's state keeping): a state that moves
// DESTROYED < INITIALIZED < CREATED < STARTED < RESUMED and tells its listeners on every move.
package androidx.lifecycle;

import java.util.ArrayList;

public class Lifecycle {
    public static final int DESTROYED = 0;
    public static final int INITIALIZED = 1;
    public static final int CREATED = 2;
    public static final int STARTED = 3;
    public static final int RESUMED = 4;

    // Told after each state change; the LiveData observer wrappers are the listeners.
    public interface Listener {
        void onStateChanged(Lifecycle lifecycle);
    }

    public int state = INITIALIZED;
    public final ArrayList<Listener> listeners = new ArrayList<>();

    public final int getState() {
        return state;
    }

    public final boolean isAtLeast(int wanted) {
        return state >= wanted;
    }

    public final void addListener(Listener listener) {
        listeners.add(listener);
    }

    public final void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public final void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        // A copy, because a listener may remove itself (on DESTROYED) while being told.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onStateChanged(this);
        }
    }
}
