package androidx.media3.exoplayer.offline;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import androidx.media3.exoplayer.scheduler.Scheduler;
import java.util.List;
// Plain stand-in for media3 DownloadService: keeps its notification settings; subclasses give manager, scheduler, notification.
public abstract class DownloadService extends Service {
    public static final long DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL = 1000;
    public final int foregroundNotificationId;
    public final long updateInterval;
    public final String channelId;
    public final int channelNameResourceId, channelDescriptionResourceId;
    protected DownloadService(int notificationId, long updateInterval, String channelId, int channelNameResourceId, int channelDescriptionResourceId) {
        this.foregroundNotificationId = notificationId;
        this.updateInterval = updateInterval;
        this.channelId = channelId;
        this.channelNameResourceId = channelNameResourceId;
        this.channelDescriptionResourceId = channelDescriptionResourceId;
    }
    protected abstract DownloadManager getDownloadManager();
    protected abstract Scheduler getScheduler();
    protected abstract Notification getForegroundNotification(List<Download> downloads, int notMetRequirements);
    // Creates the notification channel the progress notification is posted on.
    @Override
    public void onCreate() {
        super.onCreate();
        // Unlike media3, the channel gets no description, a null channelId is not skipped, and no
        // download manager starts.
        android.app.NotificationChannel channel = new android.app.NotificationChannel(channelId, getString(channelNameResourceId), android.app.NotificationManager.IMPORTANCE_LOW);
        getSystemService(android.app.NotificationManager.class).createNotificationChannel(channel);
    }

    /**
     * Returns null here, while media3's DownloadService throws UnsupportedOperationException.
     */
    @Override
    public IBinder onBind(Intent intent) { return null; }
}
