package androidx.media3.extractor;

import java.util.List;

import collect.ArraySequence;
import collect.ImmutableSequence;
import collect.SequenceIterator;

public abstract class c_2 {
    // Returns an empty list.
    public static List a(Extractor extractor) {
        SequenceIterator emptyIterator = ImmutableSequence.EMPTY_ITERATOR;
        return ArraySequence.EMPTY;
    }

    /**
     * Returns the same extractor object, unchanged.
     */
    public static Extractor b(Extractor extractor) {
        return extractor;
    }
}
