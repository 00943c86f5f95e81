// Stand-in for two library classes that R8 merged under one name:
// (a) androidx.lifecycle.ViewModelProviderImpl: ctor (store, factory, extras); o(KClass, key) = getViewModel.
// (b) androidx.appcompat SupportActionModeWrapper.CallbackWrapper, whose fields the library sets:
//     b = the framework ActionMode.Callback, c = the Context, d = the mode wrappers,
//     e = the menu wrappers (SimpleArrayMap), k(mode) = getActionModeWrapper(mode).
package androidx.leanback.widget;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;

public class a1_2 {
    // Role (a).
    public ViewModelStore store;
    public ViewModelProvider.Factory factory;

    // Role (b).
    public Object b;
    public Object c;
    public HashMap d;
    public Object e;

    public a1_2(ViewModelStore store, ViewModelProvider.Factory factory, androidx.lifecycle.viewmodel.CreationExtras extras) {
        this.store = store;
        this.factory = factory;
    }

    public final ViewModel o(kotlin.reflect.KClass modelClass, String key) {
        // The stored instance wins when it has the asked class; otherwise the factory builds one
        // and it is stored under the same key.
        ViewModel viewModel = store.get(key);
        if (kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass).isInstance(viewModel)) {
            return viewModel;
        }
        viewModel = factory.create(kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));
        store.put(key, viewModel);
        return viewModel;
    }

    public final mode.ActionModeCompat k(mode.ActionModeBase actionMode) {
        // One wrapper per support action mode, so the callback always sees the same wrapper.
        mode.ActionModeCompat wrapper = (mode.ActionModeCompat) d.get(actionMode);
        if (wrapper == null) {
            wrapper = new mode.ActionModeCompat((android.content.Context) c, actionMode);
            d.put(actionMode, wrapper);
        }
        return wrapper;
    }
}
