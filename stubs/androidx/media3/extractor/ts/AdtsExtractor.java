package androidx.media3.extractor.ts;
import androidx.media3.extractor.Extractor;
// Stands in for media3 AdtsExtractor (FACTORY only).
public final class AdtsExtractor implements Extractor {
    public static Extractor[] createExtractors() { return new Extractor[] {new AdtsExtractor()}; }
}
