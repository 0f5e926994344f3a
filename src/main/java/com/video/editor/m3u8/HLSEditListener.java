package com.video.editor.m3u8;

import android.os.Handler;

import com.common.use.util.FileUtils;
import com.video.editor.MovieCallback;
import com.video.editor.VideoHandler;
import com.video.editor.ffmpeg.VideoEditor;

/**
 * Reports the merge of a playlist to the HlsCtl's callback on its UI handler, and removes the
 * temp folder afterwards when the HlsCtl asks for that. A merge ending after a cancel is error 9.
 */
public class HLSEditListener implements VideoEditor.OnEditListener {

    private final HlsCtl hlsCtl;
    private final String movieName;

    public HLSEditListener(HlsCtl hlsCtl, String movieName) {
        this.hlsCtl = hlsCtl;
        this.movieName = movieName;
    }

    @Override
    public void onSuccess() {
        deleteTemp();
        if (VideoHandler.isCancel) {
            post(9, "cancel edit!", -1);
        } else {
            post(0, movieName, -1);
        }
    }

    @Override
    public void onFailure() {
        deleteTemp();
        post(VideoHandler.isCancel ? 9 : 2, VideoHandler.isCancel ? "cancel edit!" : "concat ts error !", -1);
    }

    @Override
    public void onProgress(int progress) {
        if (!VideoHandler.isCancel) {
            post(0, null, progress);
        }
    }

    private void deleteTemp() {
        if (hlsCtl.isDelTemp() && hlsCtl.getTempFolderPath() != null) {
            FileUtils.deleteAllInDir(hlsCtl.getTempFolderPath());
        }
    }

    /** error 0 with a message is success, with a progress of 0 or more it is progress. */
    private void post(final int error, final String msg, final int progress) {
        final MovieCallback callback = hlsCtl.getsMovieCallback();
        Handler handler = hlsCtl.getUiHandler();
        if (callback == null || handler == null) {
            return;
        }
        handler.post(() -> {
            if (progress >= 0) {
                callback.onProgress(progress);
            } else if (error == 0) {
                callback.onSuccess(msg);
            } else {
                callback.onError(error, msg);
            }
        });
    }
}
