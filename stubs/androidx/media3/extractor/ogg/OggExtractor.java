package androidx.media3.extractor.ogg;
import androidx.media3.extractor.Extractor;
// Stands in for media3 OggExtractor (FACTORY only).
public final class OggExtractor implements Extractor {
    public static Extractor[] createExtractors() { return new Extractor[] {new OggExtractor()}; }
}
