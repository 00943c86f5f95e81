/*
 * Download manager listener that keeps the application context and the notification helper it is
 * given, for building notifications when downloads end.
 */
package download;

import android.content.Context;

import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;

/** Download manager listener of DemoDownloadService; keeps what a terminal-state notification needs. */
public final class DownloadListener implements DownloadManager.Listener {
    public final Context context;
    public final DownloadNotificationHelper notificationHelper;

    public DownloadListener(Context context, DownloadNotificationHelper notificationHelper) {
        // Keeping only the application context means the passed service is not held.
        this.context = context.getApplicationContext();
        this.notificationHelper = notificationHelper;
    }
}
