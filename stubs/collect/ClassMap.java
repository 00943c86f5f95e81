package collect;
import java.util.LinkedHashMap;
import java.util.Set;
// Stands in for Guava ImmutableMap (Dagger's injector map); keySet() is a KeySetView.
public class ClassMap extends LinkedHashMap {
    @Override
    public Set keySet() { return new KeySetView(super.keySet()); }
}
