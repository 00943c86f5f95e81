// Stand-in for androidx.lifecycle.ViewModelProvider: f(activity, factory) = ViewModelProviders.of,
// a(Class) = get. Models are kept in the activity's ViewModelStore under the default key, so the
// fragments find the same instance again through a1_2.o with that key.
package androidx.lifecycle;

public class p0_2 {
    public static final String DEFAULT_KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey";

    public final ViewModelStore store;
    public final x0_2 factory;

    public p0_2(ViewModelStore store, x0_2 factory) {
        this.store = store;
        this.factory = factory;
    }

    public static p0_2 f(androidx.fragment.app.FragmentActivity activity, x0_2 factory) {
        // A null factory means the activity's default one, as ViewModelProviders.of does.
        if (factory == null) {
            factory = activity.getDefaultViewModelProviderFactory();
        }
        return new p0_2(activity.getViewModelStore(), factory);
    }

    public final ViewModel a(Class modelClass) {
        String name = modelClass.getCanonicalName();
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        return get(DEFAULT_KEY + ":" + name, modelClass);
    }

    public final ViewModel get(String key, Class modelClass) {
        ViewModel viewModel = store.get(key);
        if (modelClass.isInstance(viewModel)) {
            return viewModel;
        }
        viewModel = factory.create(modelClass);
        store.put(key, viewModel);
        return viewModel;
    }

    // ViewModelProvider.NewInstanceFactory: builds the model through its no-arg constructor.
    public static class NewInstanceFactory implements x0_2 {
        @Override
        public ViewModel create(Class modelClass) {
            try {
                return (ViewModel) modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }
}
