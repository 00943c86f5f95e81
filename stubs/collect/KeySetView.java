package collect;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;
// Stands in for Guava ImmutableSet: a read-only view of a set.
public final class KeySetView extends AbstractSet {
    private final Set set;
    public KeySetView(Set set) { this.set = set; }
    public ReadOnlyIterator readOnlyIterator() { return new BaseIterator(set.iterator()); }
    public Iterator iterator() { return (Iterator) readOnlyIterator(); }
    public int size() { return set.size(); }
}
