package menu;
// Stands in for appcompat's MenuBuilder.
public interface MenuModel extends menus.MenuImpl {}
