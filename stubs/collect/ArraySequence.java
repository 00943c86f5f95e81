package collect;
// Stands in for Guava RegularImmutableList: its empty instance.
public final class ArraySequence {
    public static final java.util.List EMPTY = java.util.Collections.emptyList();
}
