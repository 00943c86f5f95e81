// Stand-in for androidx.databinding.PropertyChangeRegistry: notifyCallbacks(sender, fieldId).
// Nothing in the app adds a callback, so there is none to notify.
package androidx.databinding;

public class PropertyChangeRegistry {
    public final void notifyCallbacks(Object sender, int fieldId) {
    }
}
