package actionbar;
import android.view.View;
// Stands in for AppCompatDelegateImpl as the action mode callback wrapper uses it.
public class ActionBarDelegate extends compat.AppDelegate {
    public Object actionModeView;
    public Runnable hideActionModeRunnable;
    public View actionModeAnchor;
    public views.ViewAnimator fadeAnimator;
    public Object actionMode;
    public View decorContent;
    public void onActionModeDismissed() {}
}
