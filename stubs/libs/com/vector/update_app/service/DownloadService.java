// Stand-in for UpdateAppManager (com.vector.update_app.service.DownloadService), not served: holds the callback an
// update download reports to.
package com.vector.update_app.service;

import java.io.File;

public class DownloadService {
    private DownloadService() {
    }

    public interface DownloadCallback {
        void setMax(long totalBytes);

        /** progress: bytes so far; totalBytes: bytes in all. */
        void onProgress(float progress, long totalBytes);

        /** Returns true to go on and install the file. */
        boolean onFinish(File file);

        void onError(String msg);

        /** Returns true when the caller installs the file itself. */
        boolean onInstallAppAndAppOnForeground(File file);
    }
}
