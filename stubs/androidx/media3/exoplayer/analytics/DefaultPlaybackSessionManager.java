package androidx.media3.exoplayer.analytics;
// Stands in for media3 DefaultPlaybackSessionManager's session id generator: 12 random bytes, URL-safe Base64.
public final class DefaultPlaybackSessionManager {
    public static String generateDefaultSessionId() {
        byte[] bytes = new byte[12];
        new java.security.SecureRandom().nextBytes(bytes);
        return android.util.Base64.encodeToString(bytes, android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP);
    }
}
