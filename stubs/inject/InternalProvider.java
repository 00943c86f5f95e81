// Stand-in for dagger.internal.Provider (javax.inject.Provider): one provider usable under every
// name the files give the Provider type.
package inject;

public interface InternalProvider extends provider.InstanceProvider, provision.DependencySource {
    @Override
    Object get();
}
