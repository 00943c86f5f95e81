// Stand-in for two library classes that R8 merged under one name, named after the first:
// (a) androidx.lifecycle.viewmodel.ViewModelProviderImpl: ctor (store, factory, extras), getViewModel.
// (b) androidx.appcompat SupportActionModeWrapper.CallbackWrapper, whose fields the library sets:
//     mWrappedCallback = the framework ActionMode.Callback, mContext = the Context, mActionModes =
//     the mode wrappers, mMenus = the menu wrappers (SimpleArrayMap); getActionModeWrapper.
package androidx.lifecycle.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;

public class ViewModelProviderImpl {
    // Role (a).
    public ViewModelStore store;
    public ViewModelProvider.Factory factory;

    // Role (b).
    public Object mWrappedCallback;
    public Object mContext;
    public HashMap mActionModes;
    public Object mMenus;

    public ViewModelProviderImpl(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        this.store = store;
        this.factory = factory;
    }

    public final ViewModel getViewModel(kotlin.reflect.KClass modelClass, String key) {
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

    public final androidx.appcompat.view.SupportActionModeWrapper getActionModeWrapper(androidx.appcompat.view.ActionMode actionMode) {
        // One wrapper per support action mode, so the callback always sees the same wrapper.
        androidx.appcompat.view.SupportActionModeWrapper wrapper = (androidx.appcompat.view.SupportActionModeWrapper) mActionModes.get(actionMode);
        if (wrapper == null) {
            wrapper = new androidx.appcompat.view.SupportActionModeWrapper((android.content.Context) mContext, actionMode);
            mActionModes.put(actionMode, wrapper);
        }
        return wrapper;
    }
}
