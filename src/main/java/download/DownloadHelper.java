/*
 * Keeps one download manager and one notification helper per process in static fields, each built
 * lazily on first request. init only creates the manager while the field is still null, and
 * getNotificationHelper builds its helper under the class lock.
 */
package download;

import android.content.Context;

import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;

/** Process-wide download manager and notification helper for DemoDownloadService. */
public final class DownloadHelper {
    public static final String CHANNEL_ID = "download_channel";
    public static DownloadManager downloadManager;
    private static DownloadNotificationHelper notificationHelper;

    // Callers hold the DownloadHelper.class lock; built once per process.
    public static void init(Context context) {
        if (downloadManager == null) {
            downloadManager = new DownloadManager();
        }
    }

    public static synchronized DownloadNotificationHelper getNotificationHelper(Context context) {
        if (notificationHelper == null) {
            // The application context outlives any activity or service, so the shared helper never
            // keeps one alive.
            notificationHelper = new DownloadNotificationHelper(context.getApplicationContext(), CHANNEL_ID);
        }
        return notificationHelper;
    }
}
