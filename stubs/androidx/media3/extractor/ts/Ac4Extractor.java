package androidx.media3.extractor.ts;
import androidx.media3.extractor.Extractor;
// Stands in for media3 Ac4Extractor (FACTORY only).
public final class Ac4Extractor implements Extractor {
    public static Extractor[] createExtractors() { return new Extractor[] {new Ac4Extractor()}; }
}
