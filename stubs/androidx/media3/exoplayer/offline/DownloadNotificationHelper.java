package androidx.media3.exoplayer.offline;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import java.util.List;
// Plain stand-in for media3 DownloadNotificationHelper: builds a simple progress notification on its channel.
public class DownloadNotificationHelper {
    public final String channelId;
    public DownloadNotificationHelper(Context context, String channelId) { this.channelId = channelId; }
    /**
     * Ignores notMetRequirements and download progress, unlike media3, which shows a progress bar.
     */
    public Notification buildProgressNotification(Context context, int smallIcon, PendingIntent intent, String message, List<Download> downloads, int notMetRequirements) {
        return new Notification.Builder(context, channelId).setSmallIcon(smallIcon).setContentIntent(intent)
                .setContentText(message).setOngoing(!downloads.isEmpty()).build();
    }
}
