package component;

import inject.AppComponent;

/**
 * The fragment subcomponent: it keeps its parent component, whose providers fill the fragment's
 * members (SessionAdapter's default inject kind reads component.viewModelFactoryProvider).
 */
public final class ComponentHolder {
    public final AppComponent component;

    public ComponentHolder(AppComponent component) {
        this.component = component;
    }
}
