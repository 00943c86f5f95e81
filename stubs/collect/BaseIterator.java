package collect;
import java.util.Iterator;
// Stands in for a Guava UnmodifiableIterator implementation over a plain iterator.
public final class BaseIterator implements ReadOnlyIterator, Iterator {
    private final Iterator it;
    public BaseIterator(Iterator it) { this.it = it; }
    public boolean hasNext() { return it.hasNext(); }
    public Object next() { return it.next(); }
}
