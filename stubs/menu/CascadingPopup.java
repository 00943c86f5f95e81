package menu;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
// Stands in for CascadingMenuPopup: its handler and the shown menus.
public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList popupInfos = new ArrayList();
}
