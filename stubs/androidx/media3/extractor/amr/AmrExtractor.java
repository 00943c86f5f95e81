package androidx.media3.extractor.amr;
import androidx.media3.extractor.Extractor;
// Stands in for media3 AmrExtractor (FACTORY only).
public final class AmrExtractor implements Extractor {
    public static Extractor[] createExtractors() { return new Extractor[] {new AmrExtractor()}; }
}
