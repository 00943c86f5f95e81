/*
 * setListener only stores it; androidx.core's fires it on animation events.
 */
package androidx.core.view;
import android.view.View;
// Stands in for ViewPropertyAnimatorCompat over the platform animator.
public final class ViewPropertyAnimatorCompat {
    public final View view;
    public actionbar.CloseListener listener;
    public ViewPropertyAnimatorCompat(View view) { this.view = view; }
    public ViewPropertyAnimatorCompat alpha(float a) { view.animate().alpha(a); return this; }
    public void cancel() { view.animate().cancel(); }
    public ViewPropertyAnimatorCompat setListener(actionbar.CloseListener l) { listener = l; return this; }
}
