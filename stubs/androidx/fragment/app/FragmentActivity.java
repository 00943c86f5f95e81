// Stand-in for androidx.fragment.app.FragmentActivity (with ComponentActivity): an Activity with a
// lifecycle, a ViewModelStore and a fragment manager.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.viewmodel.MutableCreationExtras;

public class FragmentActivity extends Activity implements LifecycleOwner {
    public final Lifecycle lifecycle = new Lifecycle();
    /**
     * Never restored from the last non-configuration instance, as the library's is.
     */
    public final ViewModelStore viewModelStore = new ViewModelStore();
    public final FragmentManager fragmentManager = new FragmentManager(this);
    public final MutableCreationExtras defaultExtras = new MutableCreationExtras();

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    // Subclasses give their own factory; the plain one builds models through a no-arg constructor.
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The library gives a SavedStateViewModelFactory, which also builds Application- or
        // SavedStateHandle-taking models.
        return new ViewModelProvider.NewInstanceFactory();
    }

    /**
     * One shared empty set; the library builds a new one holding the Application and owners.
     */
    public MutableCreationExtras getDefaultViewModelCreationExtras() {
        return defaultExtras;
    }

    public final FragmentManager getSupportFragmentManager() {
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
        fragmentManager.dispatchState(Fragment.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragmentManager.execPendingActions();
        lifecycle.setState(Lifecycle.RESUMED);
        fragmentManager.dispatchState(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        fragmentManager.dispatchState(Fragment.STARTED);
        lifecycle.setState(Lifecycle.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragmentManager.dispatchState(Fragment.VIEW_CREATED);
        lifecycle.setState(Lifecycle.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragmentManager.dispatchState(Fragment.INITIALIZING);
        lifecycle.setState(Lifecycle.DESTROYED);
        // The models outlive a configuration change only.
        if (!isChangingConfigurations()) {
            viewModelStore.clear();
        }
        super.onDestroy();
    }
}
