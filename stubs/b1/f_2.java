// Stand-in for androidx.databinding.ObservableField: t = the value, s = the callback registry
// (read under this object's monitor; null, as nothing in the app adds a callback).
package b1;

public class f_2 {
    public Object t;
    public g_2 s;
}
