package menus;
// Stands in for SupportMenu.
public interface MenuImpl extends android.view.Menu {}
