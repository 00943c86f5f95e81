package views;
import android.view.View;
// Stands in for ViewPropertyAnimatorCompat over the platform animator.
public final class ViewAnimator {
    public final View view;
    public actionbar.CloseListener listener;
    public ViewAnimator(View view) { this.view = view; }
    public ViewAnimator alpha(float a) { view.animate().alpha(a); return this; }
    public void cancel() { view.animate().cancel(); }
    public ViewAnimator setListener(actionbar.CloseListener l) { listener = l; return this; }
}
