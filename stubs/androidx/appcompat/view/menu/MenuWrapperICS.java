/*
 * Forwards every Menu call to the wrapped menu and returns its items and submenus as they are,
 * where appcompat wraps each one in its own MenuItem or SubMenu wrapper.
 */
package androidx.appcompat.view.menu;
import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import androidx.core.internal.view.SupportMenu;
// Stands in for appcompat's MenuWrapperICS: a platform Menu over a support menu.
public final class MenuWrapperICS implements Menu {
    public final android.content.Context mContext;
    public final SupportMenu mWrappedObject;
    public MenuWrapperICS(android.content.Context context, SupportMenu menu) { this.mContext = context; this.mWrappedObject = menu; }
    public MenuItem add(CharSequence t) { return mWrappedObject.add(t); }
    public MenuItem add(int t) { return mWrappedObject.add(t); }
    public MenuItem add(int g, int i, int o, CharSequence t) { return mWrappedObject.add(g, i, o, t); }
    public MenuItem add(int g, int i, int o, int t) { return mWrappedObject.add(g, i, o, t); }
    public SubMenu addSubMenu(CharSequence t) { return mWrappedObject.addSubMenu(t); }
    public SubMenu addSubMenu(int t) { return mWrappedObject.addSubMenu(t); }
    public SubMenu addSubMenu(int g, int i, int o, CharSequence t) { return mWrappedObject.addSubMenu(g, i, o, t); }
    public SubMenu addSubMenu(int g, int i, int o, int t) { return mWrappedObject.addSubMenu(g, i, o, t); }
    /**
     * The out array receives the wrapped menu's items without wrappers.
     */
    public int addIntentOptions(int g, int i, int o, ComponentName c, Intent[] s, Intent n, int f, MenuItem[] out) { return mWrappedObject.addIntentOptions(g, i, o, c, s, n, f, out); }
    public void removeItem(int id) { mWrappedObject.removeItem(id); }
    public void removeGroup(int g) { mWrappedObject.removeGroup(g); }
    public void clear() { mWrappedObject.clear(); }
    public void setGroupCheckable(int g, boolean c, boolean e) { mWrappedObject.setGroupCheckable(g, c, e); }
    public void setGroupVisible(int g, boolean v) { mWrappedObject.setGroupVisible(g, v); }
    public void setGroupEnabled(int g, boolean e) { mWrappedObject.setGroupEnabled(g, e); }
    public boolean hasVisibleItems() { return mWrappedObject.hasVisibleItems(); }
    public MenuItem findItem(int id) { return mWrappedObject.findItem(id); }
    public int size() { return mWrappedObject.size(); }
    public MenuItem getItem(int i) { return mWrappedObject.getItem(i); }
    public void close() { mWrappedObject.close(); }
    public boolean performShortcut(int k, KeyEvent e, int f) { return mWrappedObject.performShortcut(k, e, f); }
    public boolean isShortcutKey(int k, KeyEvent e) { return mWrappedObject.isShortcutKey(k, e); }
    public boolean performIdentifierAction(int id, int f) { return mWrappedObject.performIdentifierAction(id, f); }
    public void setQwertyMode(boolean q) { mWrappedObject.setQwertyMode(q); }
}
