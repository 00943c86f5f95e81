// Stand-in for androidx.lifecycle.ViewModelProvider (with ViewModelProviders.of as its static of):
// get(Class) keeps models in the activity's ViewModelStore under the default key, so the
// fragments find the same instance again through ViewModelProviderImpl.getViewModel with that key.
package androidx.lifecycle;

public class ViewModelProvider {
    public static final String DEFAULT_KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey";

    public final ViewModelStore store;
    public final Factory factory;

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    public static ViewModelProvider of(androidx.fragment.app.FragmentActivity activity, Factory factory) {
        // A null factory means the activity's default one, as ViewModelProviders.of does.
        if (factory == null) {
            factory = activity.getDefaultViewModelProviderFactory();
        }
        return new ViewModelProvider(activity.getViewModelStore(), factory);
    }

    public final ViewModel get(Class modelClass) {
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

    // ViewModelProvider.Factory: builds a view model of the asked class.
    public interface Factory {
        ViewModel create(Class modelClass);
    }

    // ViewModelProvider.NewInstanceFactory: builds the model through its no-arg constructor.
    public static class NewInstanceFactory implements Factory {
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
