// Stand-in for androidx.databinding.PropertyChangeRegistry: c(sender, fieldId) = notifyCallbacks.
package b1;

import java.util.ArrayList;

public class g_2 {
    // Observable.OnPropertyChangedCallback.
    public interface Callback {
        void onPropertyChanged(Object sender, int fieldId);
    }

    public final ArrayList<Callback> callbacks = new ArrayList<>();

    public final synchronized void add(Callback callback) {
        callbacks.add(callback);
    }

    public final void c(Object sender, int fieldId) {
        ArrayList<Callback> copy;
        synchronized (this) {
            copy = new ArrayList<>(callbacks);
        }
        for (Callback callback : copy) {
            callback.onPropertyChanged(sender, fieldId);
        }
    }
}
