package com.video.editor.ffmpeg;

/**
 * Progress and result of an FFmpegHandler command; onEnd gets 1 and the output on success.
 */
public interface OnHandleListener {

    void onBegin();

    void onMsg(String msg);

    void onProgress(int progress, int duration);

    void onEnd(int resultCode, String resultMsg);
}
