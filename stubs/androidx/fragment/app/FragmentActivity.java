// Stand-in for androidx.fragment.app.FragmentActivity (with ComponentActivity): an Activity with a
// lifecycle, a ViewModelStore and a fragment manager.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.p0_2;
import androidx.lifecycle.x0_2;
import androidx.lifecycle.y_2;

import extras.ViewModelExtras;

public class FragmentActivity extends Activity implements LifecycleOwner {
    public final y_2 lifecycle = new y_2();
    public final ViewModelStore viewModelStore = new ViewModelStore();
    public final FragmentManager fragmentManager = new FragmentManager(this);
    public final ViewModelExtras defaultExtras = new ViewModelExtras();

    @Override
    public y_2 getLifecycle() {
        return lifecycle;
    }

    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    // Subclasses give their own factory; the plain one builds models through a no-arg constructor.
    public x0_2 getDefaultViewModelProviderFactory() {
        return new p0_2.NewInstanceFactory();
    }

    public ViewModelExtras getDefaultViewModelCreationExtras() {
        return defaultExtras;
    }

    public final FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.setState(y_2.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fragments committed during onCreate get their views now at the latest, as in the library.
        fragmentManager.execPendingActions();
        lifecycle.setState(y_2.STARTED);
        fragmentManager.dispatchState(Fragment.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragmentManager.execPendingActions();
        lifecycle.setState(y_2.RESUMED);
        fragmentManager.dispatchState(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        fragmentManager.dispatchState(Fragment.STARTED);
        lifecycle.setState(y_2.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragmentManager.dispatchState(Fragment.VIEW_CREATED);
        lifecycle.setState(y_2.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragmentManager.dispatchState(Fragment.INITIALIZING);
        lifecycle.setState(y_2.DESTROYED);
        // The models outlive a configuration change only.
        if (!isChangingConfigurations()) {
            viewModelStore.clear();
        }
        super.onDestroy();
    }
}
