/*
 * Static fallbacks for extractors: no sniff failure details, and the extractor stands as its own
 * underlying implementation.
 */
package androidx.media3.extractor;

import java.util.List;

import collect.ArraySequence;
import collect.ImmutableSequence;

import com.google.common.collect.UnmodifiableListIterator;

public abstract class ExtractorDefaults {
    // Returns an empty list.
    public static List getSniffFailureDetails(Extractor extractor) {
        UnmodifiableListIterator emptyIterator = ImmutableSequence.EMPTY_ITERATOR;
        // Each call hands back the same shared empty constant, not a new list.
        return ArraySequence.EMPTY;
    }

    /**
     * Returns the same extractor object, unchanged.
     */
    public static Extractor getUnderlyingImplementation(Extractor extractor) {
        return extractor;
    }
}
