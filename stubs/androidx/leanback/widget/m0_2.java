package androidx.leanback.widget;
import android.database.Cursor;
import android.net.Uri;
// Stands in for androidx.core FontProvider's ContentQueryWrapper.
public interface m0_2 {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);
    void close();
}
