package androidx.core.view;
import android.view.View;
import java.util.WeakHashMap;
// Stands in for ViewCompat: the view's own insets listener gets the insets, else they pass unchanged.
public final class ViewCompat {
    public static final WeakHashMap viewMap = new WeakHashMap();
    public static ViewPropertyAnimatorCompat animate(View v) { return new ViewPropertyAnimatorCompat(v); }
    public static WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) { return insets; }
    public static WindowInsetsCompat dispatchApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Object l = viewMap.get(v);
        return l instanceof OnApplyWindowInsetsListener ? ((OnApplyWindowInsetsListener) l).onApplyWindowInsets(v, insets) : insets;
    }
    public static void requestApplyInsets(android.view.View v) { if (v != null) v.requestApplyInsets(); }
}
