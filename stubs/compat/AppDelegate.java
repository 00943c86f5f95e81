package compat;
import android.view.Window;
// Stands in for AppCompatDelegateImpl as the menu presenter callback uses it.
public class AppDelegate {
    public Window window;
    public menu.MenuModel closedMenu;
    // checkCloseActionMenu: remembers the menu whose action menu was closed.
    public void closeMenu(menu.MenuModel menu) { closedMenu = menu; }
}
