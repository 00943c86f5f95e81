package j$.util;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
// Stands in for the desugar library's DesugarCollections.
public final class DesugarCollections {
    public static Map synchronizedMap(Map m) { return Collections.synchronizedMap(m); }
    public static Set unmodifiableSet(Set s) { return Collections.unmodifiableSet(s); }
}
