// Stand-in for androidx.databinding.PropertyChangeRegistry: c(sender, fieldId) = notifyCallbacks.
// Nothing in the app adds a callback, so there is none to notify.
package b1;

public class g_2 {
    public final void c(Object sender, int fieldId) {
    }
}
