package measurement;
// Stands in for CascadingMenuPopup's delayed submenu switch: closes the next shown menu's popup.
public final class SwitchRunnable implements Runnable {
    public final androidx.appcompat.view.menu.CascadingMenuPopup.CascadingMenuInfo next;
    public final menu.MenuEntry entry;
    public final androidx.appcompat.view.menu.MenuBuilder menu;
    public SwitchRunnable(Object owner, androidx.appcompat.view.menu.CascadingMenuPopup.CascadingMenuInfo next, menu.MenuEntry entry, androidx.appcompat.view.menu.MenuBuilder menu, int kind) {
        this.next = next;
        this.entry = entry;
        this.menu = menu;
    }
    /**
     * Unlike AndroidX: no close-immediately flag, and the item is found by id.
     */
    public void run() {
        if (next != null) next.menu.close();
        if (entry != null && entry.isEnabled() && entry.hasSubMenu()) menu.performIdentifierAction(entry.getItemId(), 0);
    }
}
