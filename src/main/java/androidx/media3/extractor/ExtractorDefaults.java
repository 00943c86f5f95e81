package androidx.media3.extractor;

import java.util.List;

import collect.ArraySequence;
import collect.ImmutableSequence;
import collect.SequenceIterator;

public abstract class ExtractorDefaults {
    // Returns an empty list.
    public static List getSniffFailureDetails(Extractor extractor) {
        SequenceIterator emptyIterator = ImmutableSequence.EMPTY_ITERATOR;
        return ArraySequence.EMPTY;
    }

    /**
     * Returns the same extractor object, unchanged.
     */
    public static Extractor getUnderlyingImplementation(Extractor extractor) {
        return extractor;
    }
}
