package di;

import dagger.android.AndroidInjector;
import inject.AppComponent;

/**
 * The per-activity injector factory that the dispatching injector (SessionAdapter kind 21) finds
 * under the activity's class: seedInstance(activity) then build() gives the members injector.
 */
public final class ActivityInjectorBuilder implements AndroidInjector.Builder {
    public final AppComponent component;
    public Object instance;

    public ActivityInjectorBuilder(AppComponent component) {
        this.component = component;
    }

    @Override
    public void seedInstance(Object instance) {
        this.instance = instance;
    }

    @Override
    public AndroidInjector build() {
        if (instance == null) {
            throw new IllegalStateException("seedInstance(instance) must be called before build()");
        }
        return new ActivityMembersInjector(component);
    }
}
