// Stand-in for androidx.databinding.ObservableField: mValue = the value, mCallbacks = the callback
// registry (read under this object's monitor; null, as nothing in the app adds a callback).
package androidx.databinding;

public class ObservableField {
    public Object mValue;
    public PropertyChangeRegistry mCallbacks;
}
