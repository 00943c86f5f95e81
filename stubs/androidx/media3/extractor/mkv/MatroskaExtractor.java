package androidx.media3.extractor.mkv;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.text.SubtitleParser;
// Stands in for media3 MatroskaExtractor (factories only).
public final class MatroskaExtractor implements Extractor {
    public static Extractor[] a(SubtitleParser.Factory factory) { return b(); }
    public static Extractor[] b() { return new Extractor[] {new MatroskaExtractor()}; }
}
