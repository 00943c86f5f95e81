package collect;
import com.google.common.collect.ImmutableSet;
import java.util.LinkedHashMap;
import java.util.Set;
// Stands in for Guava ImmutableMap (Dagger's injector map); keySet() is an ImmutableSet of its keys.
public class ClassMap extends LinkedHashMap {
    @Override
    public Set keySet() { return ImmutableSet.copyOf(super.keySet()); }
}
