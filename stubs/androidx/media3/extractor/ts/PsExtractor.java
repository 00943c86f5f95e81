package androidx.media3.extractor.ts;
import androidx.media3.extractor.Extractor;
// Stands in for media3 PsExtractor (FACTORY only).
public final class PsExtractor implements Extractor {
    public static Extractor[] createExtractors() { return new Extractor[] {new PsExtractor()}; }
}
