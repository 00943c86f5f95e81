package androidx.media3.extractor.mkv;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.text.SubtitleParser;
// Stands in for media3 MatroskaExtractor (factories only).
public final class MatroskaExtractor implements Extractor {
    /**
     * Factory ignored; media3 parses subtitles with it.
     */
    public static Extractor[] createExtractors(SubtitleParser.Factory factory) { return createExtractors(); }
    public static Extractor[] createExtractors() { return new Extractor[] {new MatroskaExtractor()}; }
}
