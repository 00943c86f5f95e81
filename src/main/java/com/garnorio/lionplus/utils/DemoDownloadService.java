/*
 * Runs media3 downloads as a foreground service. DownloadService calls back for the manager,
 * scheduler and notification. The DownloadManager comes from DownloadHelper, which is initialised
 * under a lock on the DownloadHelper class. Progress notifications come from DownloadHelper's
 * notification helper.
 */
package com.garnorio.lionplus.utils;

import android.app.Notification;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;
import androidx.media3.exoplayer.offline.DownloadService;
import androidx.media3.exoplayer.scheduler.PlatformScheduler;
import androidx.media3.exoplayer.scheduler.Scheduler;

import com.nova.plus.R;

import download.DownloadListener;
import download.DownloadHelper;

import java.util.List;

public class DemoDownloadService extends DownloadService {
    public DemoDownloadService() {
        // Foreground notification id 1 with the default update interval, on channel
        // "download_channel" named by the string resource. 0 means no channel description
        // resource.
        super(
                1, DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
                "download_channel", R.string.exo_download_notification_channel_name, 0);
    }

    @Override
    public final DownloadManager getDownloadManager() {
        DownloadManager downloadManager;
        // init and the read of downloadManager happen under one lock on DownloadHelper.class, so
        // other code synchronizing on that class sees them as one step.
        synchronized (DownloadHelper.class) {
            DownloadHelper.init(this);
            downloadManager = DownloadHelper.downloadManager;
        }
        DownloadNotificationHelper notificationHelper = DownloadHelper.getNotificationHelper(this);
        // A new DownloadListener is registered every time this method runs.
        downloadManager.addListener(new DownloadListener(this, notificationHelper));
        return downloadManager;
    }

    @Override
    public final Scheduler getScheduler() {
        // PlatformScheduler relies on JobScheduler, available from API 21, using job id 1. Below
        // that, null means no scheduler restarts downloads when their requirements are met.
        return Util.SDK_INT >= 21 ? new PlatformScheduler(this, 1) : null;
    }

    @Override
    public final Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {
        // Small icon ic_download_done, with no content intent and no message; the progress comes
        // from the downloads list.
        return DownloadHelper.getNotificationHelper(this).buildProgressNotification(
                this,
                R.drawable.ic_download_done,
                null,
                null,
                downloads,
                notMetRequirements);
    }
}
