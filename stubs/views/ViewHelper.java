package views;
import android.view.View;
import java.util.WeakHashMap;
import androidx.core.view.ViewPropertyAnimatorCompat;
// Stands in for ViewCompat: the view's own insets listener gets the insets, else they pass unchanged.
public final class ViewHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();
    public static ViewPropertyAnimatorCompat animate(View v) { return new ViewPropertyAnimatorCompat(v); }
    public static Insets applyInsets(View v, Insets insets) { return insets; }
    public static Insets dispatchInsets(View v, Insets insets) {
        Object l = viewMap.get(v);
        return l instanceof OnApplyInsetsListener ? ((OnApplyInsetsListener) l).onApplyInsets(v, insets) : insets;
    }
}
