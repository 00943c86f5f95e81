package measurement;
// Stands in for CascadingMenuPopup's delayed submenu switch: closes the next shown menu's popup.
public final class SwitchRunnable implements Runnable {
    public final menu.PopupInfo next;
    public final menu.MenuEntry entry;
    public final menu.MenuModel menu;
    public SwitchRunnable(Object owner, menu.PopupInfo next, menu.MenuEntry entry, menu.MenuModel menu, int kind) {
        this.next = next;
        this.entry = entry;
        this.menu = menu;
    }
    public void run() {
        if (next != null) next.menu.close();
        if (entry != null && entry.isEnabled() && entry.hasSubMenu()) menu.performIdentifierAction(entry.getItemId(), 0);
    }
}
