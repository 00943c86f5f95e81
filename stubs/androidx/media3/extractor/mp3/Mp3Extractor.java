package androidx.media3.extractor.mp3;
import androidx.media3.extractor.Extractor;
// Stands in for media3 Mp3Extractor: factory and the required ID3 frame predicate (COMM, MLLT).
public final class Mp3Extractor implements Extractor {
    public static Extractor[] createExtractors() { return new Extractor[] {new Mp3Extractor()}; }
    public static boolean isRequiredId3Frame(int majorVersion, int id0, int id1, int id2, int id3) {
        return (id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2))
                || (id0 == 'M' && id1 == 'L' && id2 == 'L' && (id3 == 'T' || majorVersion == 2));
    }
}
