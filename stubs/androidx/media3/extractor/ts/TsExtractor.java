package androidx.media3.extractor.ts;
import androidx.media3.extractor.Extractor;
// Stands in for media3 TsExtractor (FACTORY only).
public final class TsExtractor implements Extractor {
    public static Extractor[] createExtractors() { return new Extractor[] {new TsExtractor()}; }
}
