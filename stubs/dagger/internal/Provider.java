// Stand-in for dagger.internal.Provider: Dagger's own provider type, a javax.inject.Provider.
package dagger.internal;

public interface Provider extends javax.inject.Provider {
    @Override
    Object get();
}
