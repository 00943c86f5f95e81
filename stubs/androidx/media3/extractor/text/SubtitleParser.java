package androidx.media3.extractor.text;
// Stands in for media3 SubtitleParser.
public interface SubtitleParser {
    interface Factory {}
}
