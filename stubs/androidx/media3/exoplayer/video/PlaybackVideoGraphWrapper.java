package androidx.media3.exoplayer.video;
// Plain stand-in for media3 PlaybackVideoGraphWrapper: the reflective factory is a new plain object.
public final class PlaybackVideoGraphWrapper {
    public static final class ReflectiveDefaultVideoFrameProcessorFactory {
        public static Object create() { return new ReflectiveDefaultVideoFrameProcessorFactory(); }
    }
}
