/*
 * Stores state locally, unlike appcompat, which forwards each call to the wrapped mode.
 */
package androidx.appcompat.view;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
// Stands in for appcompat's SupportActionModeWrapper: a platform ActionMode over a support one (plain: keeps its own state).
public class SupportActionModeWrapper extends android.view.ActionMode {
    public final android.content.Context mContext;
    public final ActionMode mWrappedObject;
    public CharSequence title, subtitle;
    public View customView;
    public boolean finished;
    public SupportActionModeWrapper(android.content.Context context, ActionMode wrapped) { this.mContext = context; this.mWrappedObject = wrapped; }
    public void setTitle(CharSequence t) { title = t; }
    public void setTitle(int r) { title = mContext.getString(r); }
    public void setSubtitle(CharSequence s) { subtitle = s; }
    public void setSubtitle(int r) { subtitle = mContext.getString(r); }
    public void setCustomView(View v) { customView = v; }
    public void invalidate() {}
    public void finish() { finished = true; }
    /**
     * Null here; appcompat wraps the wrapped mode's menu.
     */
    public Menu getMenu() { return null; }
    public CharSequence getTitle() { return title; }
    public CharSequence getSubtitle() { return subtitle; }
    public View getCustomView() { return customView; }
    public MenuInflater getMenuInflater() { return new MenuInflater(mContext); }
}
