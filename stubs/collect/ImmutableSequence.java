package collect;
import com.google.common.collect.UnmodifiableListIterator;
// Stands in for Guava ImmutableList: its shared empty iterator.
public final class ImmutableSequence {
    public static final UnmodifiableListIterator EMPTY_ITERATOR = new UnmodifiableListIterator() {
        public boolean hasNext() { return false; }
        public Object next() { throw new java.util.NoSuchElementException(); }
        public boolean hasPrevious() { return false; }
        public Object previous() { throw new java.util.NoSuchElementException(); }
        public int nextIndex() { return 0; }
        public int previousIndex() { return -1; }
    };
}
