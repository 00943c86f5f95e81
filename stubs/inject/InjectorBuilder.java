// Stand-in for dagger.android.AndroidInjector.Builder: seed(instance) then build() gives its injector.
package inject;

public interface InjectorBuilder {
    void seed(Object instance);

    Injector build();
}
