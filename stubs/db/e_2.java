// Stand-in for kotlin.reflect.KClass (ClassReference): b() = qualifiedName.
package db;

public class e_2 {
    public final Class jClass;

    public e_2(Class jClass) {
        this.jClass = jClass;
    }

    // Null for local and anonymous classes, as Class.getCanonicalName is.
    public final String b() {
        return jClass.getCanonicalName();
    }
}
