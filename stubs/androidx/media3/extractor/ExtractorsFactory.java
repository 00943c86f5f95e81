package androidx.media3.extractor;
import android.net.Uri;
import androidx.media3.extractor.text.SubtitleParser;
import java.util.Map;
// Stands in for media3 ExtractorsFactory.
public interface ExtractorsFactory {
    Extractor[] createExtractors();
    /**
     * Abstract here, while media3 gives these four default bodies.
     */
    Extractor[] createExtractors(Uri uri, Map map);
    ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int codecs);
    ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled);
    ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory);
}
