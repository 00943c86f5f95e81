package split;
import java.util.Iterator;
// Stands in for Guava Splitter.Strategy.
public interface SplitStrategy { Iterator iterateMatches(TextSplitter splitter, CharSequence text); }
