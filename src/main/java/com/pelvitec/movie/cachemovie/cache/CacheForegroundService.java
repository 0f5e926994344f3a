/*
 * Keeps download caching running as a foreground service on Android 8.0 and above by posting a
 * high-importance notification on its own channel. init builds the channel and the notification
 * and calls startForeground with id 17746. onStartCommand repeats that call with the stored
 * notification each time the service is started again, and onDestroy takes it down. Taps and
 * swipe-dismissals go as broadcasts to NotificationBroadcastReceiver, each carrying the same id
 * 17746 so the receiver can cancel the notification. Below 8.0 no notification is built or posted.
 */
package com.pelvitec.movie.cachemovie.cache;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.common.use.util.AppUtils;
import com.jess.arms.base.BaseService;
import com.pelvitec.movie.cachemovie.R;

public class CacheForegroundService extends BaseService {
    /**
     * Stays null until createNotificationChannel runs on 8.0+, which is why onStartCommand checks
     * it before reposting.
     */
    private Notification notification;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only ever started, never bound, so any bindService call ends here with an
        // exception.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0之上处理
            createNotificationChannel();
        }
    }

    private void createNotificationChannel() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String name = AppUtils.getAppName();
        String description = getString(R.string.cache_notification);
        String channelId = "hlw_channel_01";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, name, importance);
            notificationChannel.setDescription(description);
            notificationManager.createNotificationChannel(notificationChannel);
            Intent clickIntent = new Intent(this, NotificationBroadcastReceiver.class);
            clickIntent.setAction("notification_clicked");
            // The extra holds 17746, the same id given to startForeground, so the receiver's
            // cancel(taskAction) removes exactly this notification.
            clickIntent.putExtra("hlw_receiver_acton", 17746);
            // Both PendingIntents use request code 0 but different actions, so the system treats
            // them as distinct and FLAG_UPDATE_CURRENT does not let one overwrite the other.
            PendingIntent clickPending = PendingIntent.getBroadcast(this, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Intent cancelIntent = new Intent(this, NotificationBroadcastReceiver.class);
            cancelIntent.setAction("notification_cancelled");
            cancelIntent.putExtra("hlw_receiver_acton", 17746);
            PendingIntent cancelPending = PendingIntent.getBroadcast(this, 0, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notification = new Notification.Builder(this)
                    .setContentTitle(getString(R.string.cache_caching))
                    .setContentText(getString(R.string.cache_open) + name)
                    .setSmallIcon(R.mipmap.app_icon)
                    .setChannelId(channelId)
                    .setContentIntent(clickPending)
                    .setDeleteIntent(cancelPending)
                    .setAutoCancel(true)
                    .setShowWhen(true).build();
            // After startForegroundService the system requires startForeground to be called
            // promptly or it stops the app, so this runs as part of init.
            startForeground(17746, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Guards the case where init did not build a notification.
            if (notification != null)
                startForeground(17746, notification);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Passing true also removes the notification, not just the foreground status.
            stopForeground(true);//停止前台服务
        }
    }


}
