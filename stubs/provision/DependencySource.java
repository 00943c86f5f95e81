// Stand-in for javax.inject.Provider as a module method's input.
package provision;

public interface DependencySource {
    Object get();
}
