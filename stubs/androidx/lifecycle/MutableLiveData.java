// Stand-in for androidx.lifecycle.MutableLiveData (with LiveData): observe, setValue (main thread),
// postValue (any thread, delivered on the main looper). Observers get values only while their owner
// is at least STARTED and are dropped when it is DESTROYED.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class MutableLiveData<T> {
    static final Object NOT_SET = new Object();

    public volatile Object data = NOT_SET;
    public int version = -1;
    public final ArrayList<ObserverWrapper> observers = new ArrayList<>();
    // The value waiting for the main looper; NOT_SET when no post is queued.
    public volatile Object pendingData = NOT_SET;
    final Object lock = new Object();

    public MutableLiveData() {
    }

    public MutableLiveData(T value) {
        data = value;
        version = 0;
    }

    public final void observe(LifecycleOwner owner, Observer observer) {
        assertMainThread("observe");
        Lifecycle lifecycle = owner.getLifecycle();
        // An owner that is already gone gets nothing.
        if (lifecycle.getState() == Lifecycle.DESTROYED) {
            return;
        }
        ObserverWrapper wrapper = new ObserverWrapper(lifecycle, observer);
        observers.add(wrapper);
        lifecycle.addListener(wrapper);
        wrapper.onStateChanged(lifecycle);
    }

    public final boolean hasObservers() {
        return !observers.isEmpty();
    }

    public final void setValue(T value) {
        assertMainThread("setValue");
        version++;
        data = value;
        for (ObserverWrapper wrapper : new ArrayList<>(observers)) {
            wrapper.considerNotify();
        }
    }

    public final void postValue(T value) {
        boolean postTask;
        synchronized (lock) {
            // Only one post is queued at a time; a later value replaces the waiting one.
            postTask = pendingData == NOT_SET;
            pendingData = value;
        }
        if (!postTask) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Object newValue;
                synchronized (lock) {
                    newValue = pendingData;
                    pendingData = NOT_SET;
                }
                setValue((T) newValue);
            }
        });
    }

    public final T getValue() {
        Object value = data;
        return value == NOT_SET ? null : (T) value;
    }

    static void assertMainThread(String method) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke " + method + " on a background thread");
        }
    }

    // Ties one observer to its owner's lifecycle: active from STARTED, removed at DESTROYED.
    public final class ObserverWrapper implements Lifecycle.Listener {
        public final Lifecycle lifecycle;
        public final Observer observer;
        public int lastVersion = -1;

        ObserverWrapper(Lifecycle lifecycle, Observer observer) {
            this.lifecycle = lifecycle;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(Lifecycle source) {
            if (source.getState() == Lifecycle.DESTROYED) {
                lifecycle.removeListener(this);
                observers.remove(this);
                return;
            }
            considerNotify();
        }

        void considerNotify() {
            // Inactive observers catch up with the latest value when they become active.
            if (!lifecycle.isAtLeast(Lifecycle.STARTED) || lastVersion >= version) {
                return;
            }
            lastVersion = version;
            observer.onChanged(data);
        }
    }
}
