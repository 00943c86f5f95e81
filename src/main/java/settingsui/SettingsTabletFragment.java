package settingsui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/** Settings on a large screen: menu and content side by side; a language change restarts the screen. */
public class SettingsTabletFragment extends SettingsPhoneFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((LinearLayout) view).setOrientation(LinearLayout.HORIZONTAL);
    }

    @Override
    public boolean restartOnLanguage() {
        return true;
    }
}
