package menu;
// Stands in for the hovered MenuItem.
public interface MenuEntry extends android.view.MenuItem {}
