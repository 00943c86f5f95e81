package menu;
// Stands in for CascadingMenuPopup.CascadingMenuInfo.
public final class PopupInfo {
    public final MenuModel menu;
    public PopupInfo(MenuModel menu) { this.menu = menu; }
}
