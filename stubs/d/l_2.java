// Stand-in for androidx.fragment.app.FragmentActivity (with ComponentActivity): an Activity with a
// lifecycle, a ViewModelStore and a fragment manager. f/h/d are the obfuscated spellings of
// getViewModelStore/getDefaultViewModelProviderFactory/getDefaultViewModelCreationExtras; m() =
// getSupportFragmentManager.
package d;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.viewmodel.MutableCreationExtras;

public class l_2 extends Activity implements LifecycleOwner {
    public final Lifecycle lifecycle = new Lifecycle();
    public final ViewModelStore viewModelStore = new ViewModelStore();
    public final n1.e0_2 fragmentManager = new n1.e0_2(this);
    public final MutableCreationExtras defaultExtras = new MutableCreationExtras();

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    public final ViewModelStore f() {
        return getViewModelStore();
    }

    // Subclasses give their own factory; the plain one builds models through a no-arg constructor.
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return new ViewModelProvider.NewInstanceFactory();
    }

    public final ViewModelProvider.Factory h() {
        return getDefaultViewModelProviderFactory();
    }

    public MutableCreationExtras getDefaultViewModelCreationExtras() {
        return defaultExtras;
    }

    public final MutableCreationExtras d() {
        return getDefaultViewModelCreationExtras();
    }

    public final n1.e0_2 m() {
        return fragmentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.setState(Lifecycle.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fragments committed during onCreate get their views now at the latest, as in the library.
        fragmentManager.execPendingActions();
        lifecycle.setState(Lifecycle.STARTED);
        fragmentManager.dispatchState(n1.p_2.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragmentManager.execPendingActions();
        lifecycle.setState(Lifecycle.RESUMED);
        fragmentManager.dispatchState(n1.p_2.RESUMED);
    }

    @Override
    protected void onPause() {
        fragmentManager.dispatchState(n1.p_2.STARTED);
        lifecycle.setState(Lifecycle.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragmentManager.dispatchState(n1.p_2.VIEW_CREATED);
        lifecycle.setState(Lifecycle.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragmentManager.dispatchState(n1.p_2.INITIALIZING);
        lifecycle.setState(Lifecycle.DESTROYED);
        // The models outlive a configuration change only.
        if (!isChangingConfigurations()) {
            viewModelStore.clear();
        }
        super.onDestroy();
    }
}
