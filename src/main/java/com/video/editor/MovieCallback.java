package com.video.editor;

/**
 * Outcome of a movie job of VideoHandler: the output path, the progress in percent, or an error
 * code (see HlsCtl) with its message.
 */
public interface MovieCallback {

    void onSuccess(String moviePath);

    void onError(int type, String msg);

    void onProgress(int progress);
}
