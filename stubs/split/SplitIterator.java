package split;
import java.util.Arrays;
import java.util.Iterator;
import java.util.regex.Pattern;
// Stands in for Guava's SplittingIterator: the pieces of the text between separators.
public final class SplitIterator implements Iterator {
    private final Iterator pieces;
    public SplitIterator(Object strategy, TextSplitter splitter, CharSequence text, int kind) {
        pieces = Arrays.asList(text.toString().split(Pattern.quote(splitter.separator), -1)).iterator();
    }
    public boolean hasNext() { return pieces.hasNext(); }
    public Object next() { return pieces.next(); }
}
