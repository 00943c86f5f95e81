// Stand-in for androidx.databinding.ObservableField: t = the value, s = the callback registry
// (null until a callback is added; read under this object's monitor).
package b1;

public class f_2 {
    public Object t;
    public g_2 s;

    public final void addOnPropertyChangedCallback(g_2.Callback callback) {
        synchronized (this) {
            if (s == null) {
                s = new g_2();
            }
        }
        s.add(callback);
    }
}
