package com.pelvitec.movie.update.mvp.model.listener;

import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an update file with OkHttp on a worker thread; progress, error and the written file are
 * told on the main thread.
 */
public class UpdateHttpManger implements HttpManager {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void download(String url, String path, String fileName, FileCallback callback) {
        new Thread(() -> {
            File file = new File(path, fileName);
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new java.io.IOException("http " + response.code());
                }
                long total = response.body().contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        final long progress = done;
                        final long all = total > 0 ? total : done;
                        main.post(() -> callback.onProgress(progress, all));
                    }
                }
                main.post(() -> callback.onResponse(file));
            } catch (Exception e) {
                file.delete();
                main.post(() -> callback.onError(String.valueOf(e.getMessage())));
            }
        }).start();
    }
}
