package androidx.media3.extractor.ts;
import androidx.media3.extractor.Extractor;
// Stands in for media3 Ac3Extractor (FACTORY only).
public final class Ac3Extractor implements Extractor {
    public static Extractor[] createExtractors() { return new Extractor[] {new Ac3Extractor()}; }
}
