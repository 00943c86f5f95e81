// Stand-in for dagger.android.AndroidInjector: injects the members of one object.
package inject;

public interface Injector {
    void inject(Object instance);
}
