package collect;
// Stands in for Guava UnmodifiableListIterator.
public interface SequenceIterator extends java.util.ListIterator {}
