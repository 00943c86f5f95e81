package androidx.appcompat.app;
import android.view.View;
import android.view.Window;
// Stands in for AppCompatDelegateImpl as the menu presenter callback and the action mode callback wrapper use it.
public class AppCompatDelegateImpl {
    public Window mWindow;
    public androidx.appcompat.view.menu.MenuBuilder closedMenu;
    public Object mActionModePopup;
    public Runnable mShowActionModePopup;
    public View mActionModeView;
    public androidx.core.view.ViewPropertyAnimatorCompat mFadeAnim;
    public Object mActionMode;
    public View mSubDecor;
    // Remembers the menu whose action menu was closed.
    public void checkCloseActionMenu(androidx.appcompat.view.menu.MenuBuilder menu) { closedMenu = menu; }
    public void onActionModeDismissed() {}
}
