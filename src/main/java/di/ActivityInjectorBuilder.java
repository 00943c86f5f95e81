package di;

import inject.AppComponent;
import inject.Injector;
import inject.InjectorBuilder;

/**
 * The per-activity injector factory that the dispatching injector (SessionAdapter kind 21) finds
 * under the activity's class: seed(activity) then build() gives the members injector.
 */
public final class ActivityInjectorBuilder implements InjectorBuilder {
    public final AppComponent component;
    public Object instance;

    public ActivityInjectorBuilder(AppComponent component) {
        this.component = component;
    }

    @Override
    public void seed(Object instance) {
        this.instance = instance;
    }

    @Override
    public Injector build() {
        if (instance == null) {
            throw new IllegalStateException("seed(instance) must be called before build()");
        }
        return new ActivityMembersInjector(component);
    }
}
