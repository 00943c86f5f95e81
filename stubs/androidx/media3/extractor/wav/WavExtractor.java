package androidx.media3.extractor.wav;
import androidx.media3.extractor.Extractor;
// Stands in for media3 WavExtractor (FACTORY only).
public final class WavExtractor implements Extractor {
    public static Extractor[] createExtractors() { return new Extractor[] {new WavExtractor()}; }
}
