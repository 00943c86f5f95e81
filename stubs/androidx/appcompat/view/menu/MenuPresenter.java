package androidx.appcompat.view.menu;
// Stands in for MenuPresenter: its Callback.
public interface MenuPresenter {
    interface Callback {
        void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);
        boolean onOpenSubMenu(MenuBuilder menu);
    }
}
