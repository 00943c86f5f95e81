// Stand-in for javax.inject.Provider as the dispatching injector's map values see it.
package provider;

public interface InstanceProvider {
    Object get();
}
