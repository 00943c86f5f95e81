package androidx.media3.common.util;
// Stands in for media3 Util.
public final class Util {
    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;
}
