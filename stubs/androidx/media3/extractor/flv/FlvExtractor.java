package androidx.media3.extractor.flv;
import androidx.media3.extractor.Extractor;
// Stands in for media3 FlvExtractor (FACTORY only).
public final class FlvExtractor implements Extractor {
    public static Extractor[] createExtractors() { return new Extractor[] {new FlvExtractor()}; }
}
