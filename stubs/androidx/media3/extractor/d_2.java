package androidx.media3.extractor;
import android.net.Uri;
import androidx.media3.extractor.text.SubtitleParser;
import java.util.Map;
// Stands in for media3 ExtractorsFactory's default methods and its EMPTY factory.
public final class d_2 {
    public static Extractor[] a(ExtractorsFactory f, Uri uri, Map headers) { return f.createExtractors(); }
    public static ExtractorsFactory b(ExtractorsFactory f, int codecs) { return f; }
    public static ExtractorsFactory c(ExtractorsFactory f, boolean enabled) { return f; }
    public static ExtractorsFactory d(ExtractorsFactory f, SubtitleParser.Factory factory) { return f; }
    public static Extractor[] e() { return new Extractor[0]; }
}
