// Stand-in for kotlin.jvm.internal.Reflection: a(Class) = getOrCreateKotlinClass.
package db;

public final class p_2 {
    public static e_2 a(Class jClass) {
        return new e_2(jClass);
    }
}
