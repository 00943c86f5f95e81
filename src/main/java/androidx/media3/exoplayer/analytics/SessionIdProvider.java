/*
 * Supplies a default playback session id when built with selector 0.
 */
package androidx.media3.exoplayer.analytics;

import com.google.common.base.Supplier;

public final class SessionIdProvider implements Supplier {
    public final int kind;

    public SessionIdProvider(int selector) {
        this.kind = selector;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return DefaultPlaybackSessionManager.generateDefaultSessionId();
            default:
                // Any other selector makes get throw IllegalStateException.
                throw new IllegalStateException();
        }
    }
}
