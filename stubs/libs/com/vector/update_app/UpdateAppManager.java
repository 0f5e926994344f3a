// Stand-in for UpdateAppManager (com.vector.update_app.UpdateAppManager), not served: downloads the file of an
// UpdateAppBean through its HttpManager into its target path, reporting to a DownloadService.DownloadCallback;
// download() then installs the file when the callback asks for it.
package com.vector.update_app;

import android.content.Context;

import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;

import java.io.File;

public class UpdateAppManager {
    private UpdateAppManager() {
    }

    /** Downloads, then installs the file unless the callback's onFinish says no or it installs it itself. */
    public static void download(final Context context, UpdateAppBean bean, final DownloadService.DownloadCallback callback) {
        fetch(bean, callback, context);
    }

    /** Downloads without installing. */
    public static void startDownload(UpdateAppBean bean, DownloadService.DownloadCallback callback) {
        fetch(bean, callback, null);
    }

    private static void fetch(UpdateAppBean bean, final DownloadService.DownloadCallback callback, final Context installContext) {
        String url = bean.getApkFileUrl();
        String fileName = bean.getFileName();
        if (fileName == null || fileName.isEmpty()) {
            fileName = url.substring(url.lastIndexOf('/') + 1);
        }
        File dir = new File(bean.getTargetPath());
        if (!dir.exists() && !dir.mkdirs()) {
            callback.onError("cannot create " + dir);
            return;
        }
        bean.getHttpManager().download(url, bean.getTargetPath(), fileName, new HttpManager.FileCallback() {
            private boolean maxSent;

            @Override
            public void onProgress(float progress, long total) {
                if (!maxSent) {
                    maxSent = true;
                    callback.setMax(total);
                }
                callback.onProgress(progress, total);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }

            @Override
            public void onResponse(File file) {
                if (callback.onFinish(file) && installContext != null && !callback.onInstallAppAndAppOnForeground(file)) {
                    AppUpdateUtils.installApp(installContext, file);
                }
            }
        });
    }
}
