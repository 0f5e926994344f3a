/*
 * Keeps cache downloads running in a foreground service on Android O and later. init creates a
 * high-importance notification channel and calls startForeground with a notification whose tap and
 * dismiss both broadcast to NotificationBroadcastReceiver; onDestroy removes it. Below O neither
 * step runs and no notification is posted.
 */
package com.pelvitec.movie.cachemovie.m3u8download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.jess.arms.base.BaseService;
import com.pelvitec.movie.cachemovie.cache.NotificationBroadcastReceiver;
import com.pelvitec.movie.commondata.R;

/**
 * 缓存下载时的前台服务
 */
public class DownloadService extends BaseService {
    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service: any attempt to bind throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void init() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
    }

    private void createNotificationChannel() {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        CharSequence name = getString(R.string.app_name);
        String description = getString(R.string.cache_notification);
        // NotificationChannel and setChannelId exist only from API 26, hence the repeated version
        // check.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "mahua_channel_01";
            /* 创建通知通道 */
            NotificationChannel mChannel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription(description);
            mNotificationManager.createNotificationChannel(mChannel);

            /* 点击通知 */
            Intent activityIntent = new Intent(this, NotificationBroadcastReceiver.class);
            activityIntent.setAction("notification_clicked");
            activityIntent.putExtra("hlw_receiver_acton", 17426);
            // Both PendingIntents use request code 0 yet stay distinct because their actions
            // differ and Intent matching compares actions; FLAG_UPDATE_CURRENT refreshes extras on
            // reuse.
            PendingIntent contentIntent = PendingIntent.getBroadcast(this, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            /* 删除通知 */
            Intent delIntent = new Intent(this, NotificationBroadcastReceiver.class);
            delIntent.setAction("notification_cancelled");
            delIntent.putExtra("hlw_receiver_acton", 17426);
            PendingIntent dismissIntent = PendingIntent.getBroadcast(this, 0, delIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Notification notification = new Notification.Builder(this)
                    .setContentTitle(getString(R.string.cache_caching))
                    .setContentText(getString(R.string.cache_open)+name)
                    .setChannelId(channelId)
                    .setContentIntent(contentIntent)
                    .setDeleteIntent(dismissIntent)
                    .setAutoCancel(true)
                    .setShowWhen(true)
                    .build();
            // Same value as the extra in both broadcasts; startForeground requires a non-zero id.
            startForeground(17426, notification);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded like init, since startForeground only ran on O and later; true also removes the
        // notification.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
    }
}
