/*
 * Enter gets an entry, not appcompat's MenuItem.
 */
package androidx.appcompat.widget;
// Stands in for MenuItemHoverListener.
public interface MenuItemHoverListener {
    void onItemHoverExit(androidx.appcompat.view.menu.MenuBuilder menu, android.view.MenuItem item);
    void onItemHoverEnter(androidx.appcompat.view.menu.MenuBuilder menu, menu.MenuEntry entry);
}
