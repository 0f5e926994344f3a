/*
 * One shared instance holds a receiver that setDownReceiver registers on the application, so it
 * hears every finished DownloadManager download. download enqueues an apk request and returns its
 * id. The receiver reads the finished id from the broadcast, asks the manager for the file's uri
 * and starts the package installer on it.
 */
package com.pelvitec.movie.ad.link;

import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

/**
 * Downloads an ad's app with the system's download manager and opens it for install when done.
 */
public class SystemDownload {

    /**
     * Created eagerly, so registration and every download use the same receiver object.
     */
    private static final SystemDownload INSTANCE = new SystemDownload();

    public static SystemDownload getSystemDownload() {
        return INSTANCE;
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is the fallback when the broadcast carries no id.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = manager.getUriForDownloadedFile(id);
            // A failed or unknown download has no file uri, and then no installer is opened.
            if (uri == null) {
                return;
            }
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK lets a non-activity context start the installer; the read grant lets it
            // open the downloaded content uri.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(install);
        }
    };

    /** Listens for finished downloads for the whole run of the app. */
    public void setDownReceiver(Application application) {
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The overload that takes an export flag exists from API 33 (TIRAMISU); older versions
        // only have the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            application.registerReceiver(receiver, filter);
        }
    }

    public long download(Context context, String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // The notification stays visible while downloading and after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The apk mime type marks the finished file as a package for the installer.
        request.setMimeType("application/vnd.android.package-archive");
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return manager.enqueue(request);
    }
}
