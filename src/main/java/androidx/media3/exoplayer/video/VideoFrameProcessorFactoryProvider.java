package androidx.media3.exoplayer.video;

import common.Provider;

/**
 * Nothing is cached here. Every get call goes to the static factory again.
 */
public final class VideoFrameProcessorFactoryProvider implements Provider {
    @Override
    public final Object get() {
        return PlaybackVideoGraphWrapper.ReflectiveDefaultVideoFrameProcessorFactory.create();
    }
}
