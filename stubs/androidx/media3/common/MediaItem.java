package androidx.media3.common;
// Stands in for media3 MediaItem: holds the uri.
public final class MediaItem {
    public final String uri;
    private MediaItem(String uri) { this.uri = uri; }
    public static MediaItem fromUri(String uri) { return new MediaItem(uri); }
}
