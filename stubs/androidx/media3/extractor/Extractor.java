package androidx.media3.extractor;
// Stands in for media3 Extractor (no parsing in this stand-in).
public interface Extractor {
}
