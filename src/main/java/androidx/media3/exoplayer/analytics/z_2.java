package androidx.media3.exoplayer.analytics;

import common.Provider;

/**
 * Only selector 0 is supported. Other values are accepted at construction and throw only when get
 * is called.
 */
public final class z_2 implements Provider {
    public final int s;

    public z_2(int selector) {
        this.s = selector;
    }

    @Override
    public final Object get() {
        switch (s) {
            case 0:
                return DefaultPlaybackSessionManager.generateDefaultSessionId();
            default:
                throw new IllegalStateException();
        }
    }
}
