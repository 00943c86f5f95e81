package androidx.media3.extractor.mp4;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.text.SubtitleParser;
// Stands in for media3 FragmentedMp4Extractor (factories only).
public final class FragmentedMp4Extractor implements Extractor {
    public static Extractor[] a(SubtitleParser.Factory factory) { return b(); }
    public static Extractor[] b() { return new Extractor[] {new FragmentedMp4Extractor()}; }
}
