package androidx.core.provider;
import android.database.Cursor;
import android.net.Uri;
// Stands in for androidx.core FontProvider, for its ContentQueryWrapper.
public final class FontProvider {
    private FontProvider() {}

    // Stands in for FontProvider's ContentQueryWrapper.
    public interface ContentQueryWrapper {
        Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);
        void close();
    }
}
