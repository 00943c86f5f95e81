// Stand-in for dagger.android.AndroidInjector: injects the members of one object.
package dagger.android;

public interface AndroidInjector {
    void inject(Object instance);

    // Stand-in for dagger.android.AndroidInjector.Builder: seedInstance(instance) then build() gives its injector.
    interface Builder {
        void seedInstance(Object instance);

        AndroidInjector build();
    }
}
