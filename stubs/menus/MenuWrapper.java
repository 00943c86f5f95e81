package menus;
import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
// Stands in for appcompat's MenuWrapperICS: a platform Menu over a support menu.
public final class MenuWrapper implements Menu {
    public final android.content.Context context;
    public final MenuImpl m;
    public MenuWrapper(android.content.Context context, MenuImpl menu) { this.context = context; this.m = menu; }
    public MenuItem add(CharSequence t) { return m.add(t); }
    public MenuItem add(int t) { return m.add(t); }
    public MenuItem add(int g, int i, int o, CharSequence t) { return m.add(g, i, o, t); }
    public MenuItem add(int g, int i, int o, int t) { return m.add(g, i, o, t); }
    public SubMenu addSubMenu(CharSequence t) { return m.addSubMenu(t); }
    public SubMenu addSubMenu(int t) { return m.addSubMenu(t); }
    public SubMenu addSubMenu(int g, int i, int o, CharSequence t) { return m.addSubMenu(g, i, o, t); }
    public SubMenu addSubMenu(int g, int i, int o, int t) { return m.addSubMenu(g, i, o, t); }
    public int addIntentOptions(int g, int i, int o, ComponentName c, Intent[] s, Intent n, int f, MenuItem[] out) { return m.addIntentOptions(g, i, o, c, s, n, f, out); }
    public void removeItem(int id) { m.removeItem(id); }
    public void removeGroup(int g) { m.removeGroup(g); }
    public void clear() { m.clear(); }
    public void setGroupCheckable(int g, boolean c, boolean e) { m.setGroupCheckable(g, c, e); }
    public void setGroupVisible(int g, boolean v) { m.setGroupVisible(g, v); }
    public void setGroupEnabled(int g, boolean e) { m.setGroupEnabled(g, e); }
    public boolean hasVisibleItems() { return m.hasVisibleItems(); }
    public MenuItem findItem(int id) { return m.findItem(id); }
    public int size() { return m.size(); }
    public MenuItem getItem(int i) { return m.getItem(i); }
    public void close() { m.close(); }
    public boolean performShortcut(int k, KeyEvent e, int f) { return m.performShortcut(k, e, f); }
    public boolean isShortcutKey(int k, KeyEvent e) { return m.isShortcutKey(k, e); }
    public boolean performIdentifierAction(int id, int f) { return m.performIdentifierAction(id, f); }
    public void setQwertyMode(boolean q) { m.setQwertyMode(q); }
}
