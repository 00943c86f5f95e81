package androidx.media3.extractor.metadata.id3;
// Stands in for media3 Id3Decoder: matchesNoFrame is its NO_FRAMES_PREDICATE (decodes no frame).
public final class Id3Decoder {
    public static boolean matchesNoFrame(int majorVersion, int id0, int id1, int id2, int id3) { return false; }
    public interface FramePredicate { boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3); }
}
