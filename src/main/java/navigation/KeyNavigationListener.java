package navigation;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import display.ScreenUtils;
import androidx.fragment.app.Fragment;

/**
 * Key handling of a poster grid (kind 1, favourites): D-pad up on the top row moves focus to the
 * given view (the filter button).
 */
public final class KeyNavigationListener implements View.OnKeyListener {
    public final Fragment fragment;
    public final View target;
    public final int kind;

    public KeyNavigationListener(Fragment fragment, View target, int kind) {
        this.fragment = fragment;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DPAD_UP) {
            return false;
        }
        View focused = ((RecyclerView) view).getFocusedChild();
        if (focused == null) {
            return false;
        }
        int position = RecyclerView.getChildAdapterPosition(focused);
        // The favourites grids use this same column count (full width).
        int columns = ScreenUtils.getColumnCount(fragment.requireActivity(), false);
        if (position >= 0 && position < columns) {
            target.requestFocus();
            return true;
        }
        return false;
    }
}
