package menu;
// Stands in for MenuPresenter.Callback.
public interface MenuCallback {
    void applyMenu(MenuModel menu, boolean allMenusAreClosing);
    boolean openMenu(MenuModel menu);
}
