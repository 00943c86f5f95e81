/*
 * Setters return the given factory unchanged; the uri-and-headers form calls createExtractors().
 */
package androidx.media3.extractor;
import android.net.Uri;
import androidx.media3.extractor.text.SubtitleParser;
import java.util.Map;
// Stands in for media3 ExtractorsFactory's default methods; createEmptyExtractors is its EMPTY factory's.
public final class ExtractorsFactoryDefaults {
    public static Extractor[] createExtractors(ExtractorsFactory f, Uri uri, Map headers) { return f.createExtractors(); }
    public static ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(ExtractorsFactory f, int codecs) { return f; }
    public static ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(ExtractorsFactory f, boolean enabled) { return f; }
    public static ExtractorsFactory setSubtitleParserFactory(ExtractorsFactory f, SubtitleParser.Factory factory) { return f; }
    public static Extractor[] createEmptyExtractors() { return new Extractor[0]; }
}
