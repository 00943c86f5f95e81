/*
 * Each get call returns whatever PlaybackVideoGraphWrapper's default video frame processor factory
 * creator makes.
 */
package androidx.media3.exoplayer.video;

import com.google.common.base.Supplier;

public final class VideoFrameProcessorFactoryProvider implements Supplier {
    @Override
    public final Object get() {
        return PlaybackVideoGraphWrapper.ReflectiveDefaultVideoFrameProcessorFactory.create();
    }
}
