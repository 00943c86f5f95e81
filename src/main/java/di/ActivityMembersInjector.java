package di;

import java.lang.reflect.Field;

import app.viewmodel.ViewModelFactory;
import base.BaseActivity;
import dagger.android.AndroidInjector;
import inject.AppComponent;

/**
 * Fills an activity's injected members: the ViewModelFactory goes into BaseActivity (its default
 * factory) and into the public viewModelFactory field that each activity declares for itself.
 */
public final class ActivityMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public ActivityMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        ViewModelFactory factory = (ViewModelFactory) component.viewModelFactoryProvider.get();
        ((BaseActivity) instance).injectedFactory = factory;
        try {
            // The field sits on each concrete activity class, not on BaseActivity.
            Field field = instance.getClass().getField("viewModelFactory");
            field.set(instance, factory);
        } catch (NoSuchFieldException e) {
            // An activity without its own field uses the BaseActivity one only.
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
