package collect;
// Stands in for Guava ImmutableList: its shared empty iterator.
public final class ImmutableSequence {
    public static final SequenceIterator EMPTY_ITERATOR = new SequenceIterator() {
        public boolean hasNext() { return false; }
        public Object next() { throw new java.util.NoSuchElementException(); }
        public boolean hasPrevious() { return false; }
        public Object previous() { throw new java.util.NoSuchElementException(); }
        public int nextIndex() { return 0; }
        public int previousIndex() { return -1; }
        public void remove() { throw new UnsupportedOperationException(); }
        public void set(Object o) { throw new UnsupportedOperationException(); }
        public void add(Object o) { throw new UnsupportedOperationException(); }
    };
}
