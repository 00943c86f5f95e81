package androidx.media3.exoplayer;
import android.content.Context;
import androidx.media3.common.MediaItem;
// Plain stand-in for media3 ExoPlayer: records the media item and the play state, decodes nothing.
public class ExoPlayer {
    public MediaItem mediaItem;
    public boolean prepared, playing, released;
    public void setMediaItem(MediaItem item) { mediaItem = item; }
    public void prepare() { prepared = true; }
    public void play() { playing = true; }
    public void pause() { playing = false; }
    public void release() { released = true; playing = false; }
    public static final class Builder {
        public Builder(Context context) {}
        public ExoPlayer build() { return new ExoPlayer(); }
    }
}
