package base;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.ViewModelFactory;

import com.garnorio.lionplus.QuickPlayerApp;

import databinding.DataBinderMapper;

/**
 * Base of the app's screens. onCreate injects the activity, lays out getLayoutRes() with its
 * binding and then creates the view model, so a subclass can use binding and its view model right
 * after super.onCreate.
 */
public abstract class BaseActivity extends androidx.fragment.app.FragmentActivity {
    // The layout's binding object; each screen casts it to its own databinding class.
    public Object binding;
    // Set by the activity injector together with the subclass's own viewModelFactory field.
    public ViewModelFactory injectedFactory;

    public abstract int getLayoutRes();

    public abstract BaseViewModel createViewModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first: createViewModel below reads the injected viewModelFactory.
        ((QuickPlayerApp) getApplication()).androidInjector().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        binding = DataBinderMapper.getDataBinder(content.getChildAt(0), getLayoutRes());
        createViewModel();
    }

    // Fragments that look their model up in this activity's store build it with the app factory.
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        if (injectedFactory != null) {
            return injectedFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    public void setupToolbar(Toolbar toolbar) {
        // The theme has no window action bar, so the toolbar takes its place.
        setActionBar(toolbar);
    }

    // True on a TV (leanback) device: the screens then use their TV layouts and fragments.
    public boolean isTvDevice() {
        UiModeManager uiModeManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return true;
        }
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }
}
