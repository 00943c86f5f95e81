package checks;
// Stands in for gms Preconditions.
public final class Checks {
    public static Object notNull(Object o) {
        if (o == null) throw new NullPointerException("null reference");
        return o;
    }
}
