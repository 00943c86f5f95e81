package split;
// Stands in for Guava Splitter: the separator it splits on.
public class TextSplitter {
    public final String separator;
    public TextSplitter(String separator) { this.separator = separator; }
}
