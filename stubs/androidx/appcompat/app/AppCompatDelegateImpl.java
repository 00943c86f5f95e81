package androidx.appcompat.app;
import android.view.View;
import android.view.Window;
// Stands in for AppCompatDelegateImpl as the menu presenter callback and the action mode callback wrapper use it.
public class AppCompatDelegateImpl {
    public Window window;
    public androidx.appcompat.view.menu.MenuBuilder closedMenu;
    public Object actionModeView;
    public Runnable hideActionModeRunnable;
    public View actionModeAnchor;
    public androidx.core.view.ViewPropertyAnimatorCompat fadeAnimator;
    public Object actionMode;
    public View decorContent;
    // Remembers the menu whose action menu was closed.
    public void checkCloseActionMenu(androidx.appcompat.view.menu.MenuBuilder menu) { closedMenu = menu; }
    public void onActionModeDismissed() {}
}
