package androidx.media3.extractor.flac;
import androidx.media3.extractor.Extractor;
// Stands in for media3 FlacExtractor (FACTORY only).
public final class FlacExtractor implements Extractor {
    public static Extractor[] createExtractors() { return new Extractor[] {new FlacExtractor()}; }
}
