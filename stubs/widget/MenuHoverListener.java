package widget;
// Stands in for MenuItemHoverListener.
public interface MenuHoverListener {
    void onMenuItemClick(menu.MenuModel menu, android.view.MenuItem item);
    void scheduleNext(menu.MenuModel menu, menu.MenuEntry entry);
}
