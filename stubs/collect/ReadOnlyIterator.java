package collect;
// Stands in for Guava UnmodifiableIterator.
public interface ReadOnlyIterator {}
