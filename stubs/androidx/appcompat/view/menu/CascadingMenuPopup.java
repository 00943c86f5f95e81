package androidx.appcompat.view.menu;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
// Stands in for CascadingMenuPopup: its handler and the shown menus.
public class CascadingMenuPopup {
    public final Handler mSubMenuHoverHandler = new Handler(Looper.getMainLooper());
    public final ArrayList mShowingMenus = new ArrayList();
    // Stands in for CascadingMenuPopup.CascadingMenuInfo.
    public static final class CascadingMenuInfo {
        public final MenuBuilder menu;
        public CascadingMenuInfo(MenuBuilder menu) { this.menu = menu; }
    }
}
