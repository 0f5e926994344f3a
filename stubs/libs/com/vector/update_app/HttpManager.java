// Stand-in for UpdateAppManager (com.vector.update_app.HttpManager), not served: the app's own downloader, which
// an update download goes through.
package com.vector.update_app;

import java.io.File;

public interface HttpManager {
    /** Downloads url into path/fileName, telling the callback how far it got and the file it wrote. */
    void download(String url, String path, String fileName, FileCallback callback);

    interface FileCallback {
        /** progress: bytes so far; total: bytes in all. */
        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);
    }
}
