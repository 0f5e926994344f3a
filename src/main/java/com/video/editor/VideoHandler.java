/*
 * Runs each movie job on its own worker thread and posts the results to the main thread through
 * one Handler. The m3u8ToMp4 methods first fix the output path. start then configures an HlsCtl
 * and runs the parse, the optional decryption and the merge, in that order. clipShotMp4 copies
 * samples from a MediaExtractor into a MediaMuxer by itself. Every job shares the static isCancel
 * flag, which each new job clears and exit sets, and the worker field, which exit waits on before
 * it reports.
 */
package com.video.editor;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import com.video.editor.m3u8.Hls;
import com.video.editor.m3u8.HlsCtl;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Movie jobs run off the main thread, reporting to a MovieCallback on it: joining a downloaded m3u8
 * playlist into one movie file (m3u8ToMp4), and cutting a clip out of a movie (clipShotMp4).
 * isCancel stops a running join; exit sets it and reports once the job has stopped.
 */
public class VideoHandler {

    /**
     * Static, so one cancel reaches the job of any VideoHandler instance. VideoEditor.merge and
     * HLSEditListener read it as well; volatile makes a write from the main thread visible to the
     * worker loops.
     */
    public static volatile boolean isCancel = false;

    /**
     * Every callback is posted here, so listeners always run on the main thread; HlsCtl gets the
     * same handler for its own reports.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * The thread of the most recently started job; each new job replaces it, and exit joins
     * whichever one is current when it is called.
     */
    private Thread worker;
    /**
     * Only the m3u8ToMp4 methods set it. The worker reads the field when it runs, and exit reports
     * it.
     */
    private String outputPath;

    /** Joins the playlist into outputName beside it. */
    public void m3u8ToMp4(String m3u8Path, String outputName, boolean isDelTemp, MovieCallback callback) {
        // getAbsoluteFile comes first so that a bare name such as "index.m3u8" still has a parent
        // folder; "dl/a/index.m3u8" with "a.mp4" gives the absolute path of "dl/a/a.mp4".
        outputPath = new File(new File(m3u8Path).getAbsoluteFile().getParentFile(), outputName).getAbsolutePath();
        start(new HlsCtl(m3u8Path, outputName, uiHandler), isDelTemp, HlsCtl.CONCAT_TYPE_DEFAULT, callback);
    }

    /** Joins the playlist into rootPath/outputName; concatType is one of HlsCtl's CONCAT_TYPE_*. */
    public void m3u8ToMp4(String m3u8Path, String outputName, String rootPath, boolean isDelTemp, int concatType,
                          MovieCallback callback) {
        outputPath = new File(rootPath, outputName).getAbsolutePath();
        start(new HlsCtl(m3u8Path, outputName, new File(rootPath, outputName), uiHandler), isDelTemp, concatType, callback);
    }

    /**
     * isCancel is cleared before the thread starts, so a cancel of an earlier job does not stop
     * this one at once.
     */
    private void start(final HlsCtl hlsCtl, boolean isDelTemp, int concatType, MovieCallback callback) {
        isCancel = false;
        hlsCtl.setsMovieCallback(callback);
        hlsCtl.setDelTemp(isDelTemp);
        hlsCtl.setUseConcatType(concatType);
        worker = new Thread(() -> {
            hlsCtl.parseHls();
            Hls hls = hlsCtl.getmHls();
            String secretKey = hls.getSecretKey();
            if (secretKey != null && !secretKey.isEmpty()) {
                // When decryption fails the job stops here without merging; nothing in this method
                // reports the failure.
                if (!hlsCtl.checkAndDecryptMovie()) {
                    return;
                }
                hlsCtl.concatHlsToMp4(hlsCtl.getTempFolderPath() + File.separator + hls.getM3u8Name(), outputPath);
            } else {
                hlsCtl.concatHlsToMp4(hls.getMoviePath(), outputPath);
            }
        }, "m3u8-to-mp4");
        worker.start();
    }

    /** Cancels the running join and reports onSuccess with its output path once it has stopped. */
    public void exit(final MovieCallback callback) {
        isCancel = true;
        // The current worker is captured now, so a job started after this call is not the one
        // awaited.
        final Thread running = worker;
        // The join runs on a separate thread so that the calling main thread is not blocked while
        // the job reaches its next cancel check.
        new Thread(() -> {
            try {
                if (running != null) {
                    running.join();
                }
            } catch (InterruptedException ignored) {
                // The interrupt status is restored, and onSuccess is still posted.
                Thread.currentThread().interrupt();
            }
            // This is posted only after the job thread has ended, so it is queued behind every
            // callback that job posted. With no worker it reports at once.
            uiHandler.post(() -> callback.onSuccess(outputPath));
        }).start();
    }

    /**
     * Copies the part from startSecond to endSecond of the movie into the folder "cut" beside it,
     * as outputName, without re-encoding (from the key frame before the start).
     */
    public void clipShotMp4(final String inputPath, final String outputName, final long startSecond,
                            final long endSecond, final MovieCallback callback) {
        isCancel = false;
        worker = new Thread(() -> {
            // The clip goes to a "cut" folder beside the input: "/m/a.mp4" with "c.mp4" gives
            // "/m/cut/c.mp4".
            File output = new File(new File(inputPath).getParentFile(), "cut" + File.separator + outputName);
            MediaExtractor extractor = new MediaExtractor();
            MediaMuxer muxer = null;
            try {
                output.getParentFile().mkdirs();
                extractor.setDataSource(inputPath);
                muxer = new MediaMuxer(output.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                // Maps each extractor track index to its muxer track index. Every track is
                // selected and added, so the clip keeps all of them.
                int[] trackMap = new int[extractor.getTrackCount()];
                int bufferSize = 1024 * 1024;
                for (int i = 0; i < trackMap.length; i++) {
                    MediaFormat format = extractor.getTrackFormat(i);
                    extractor.selectTrack(i);
                    trackMap[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        // The buffer is at least 1 MiB, or the largest sample size any track
                        // declares, so each readSampleData fits.
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                }
                long startUs = startSecond * 1000000L;
                long endUs = endSecond * 1000000L;
                // Seeking to the previous sync sample lets the clip start on a key frame, so it
                // may begin before startSecond; with a start of 90 s and a key frame at 87.5 s it
                // begins at 87.5 s.
                extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                // MediaMuxer needs all tracks added before start, so this must follow the loop
                // above.
                muxer.start();
                ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                long firstUs = -1;
                while (!isCancel) {
                    info.size = extractor.readSampleData(buffer, 0);
                    long timeUs = extractor.getSampleTime();
                    // The loop stops at the end of the stream (size below 0) or at the first
                    // sample, of any track, past endUs.
                    if (info.size < 0 || timeUs > endUs) {
                        break;
                    }
                    if (firstUs < 0) {
                        firstUs = timeUs;
                    }
                    info.offset = 0;
                    // Times are shifted so the first written sample is at 0; in the example above
                    // 87,500,000 µs is subtracted from every sample.
                    info.presentationTimeUs = timeUs - firstUs;
                    // Only the key-frame flag is passed on to the muxer.
                    info.flags = extractor.getSampleFlags() & MediaCodec.BUFFER_FLAG_KEY_FRAME;
                    muxer.writeSampleData(trackMap[extractor.getSampleTrackIndex()], buffer, info);
                    // Progress is measured from startUs. With a start of 10 s and an end of 20 s,
                    // a sample at 15 s gives 50. Samples from before the start give negative
                    // values, which are clamped to 0 when posted. An end not after the start gives
                    // 100.
                    final int progress = endUs > startUs ? (int) ((timeUs - startUs) * 100 / (endUs - startUs)) : 100;
                    uiHandler.post(() -> callback.onProgress(Math.max(0, Math.min(100, progress))));
                    extractor.advance();
                }
                // The muxer is stopped on a cancel too, so the partial clip is finalized and kept,
                // and error 9 is reported.
                muxer.stop();
                // The flag is read once here, so the report matches the state in which the loop
                // ended.
                final boolean cancelled = isCancel;
                uiHandler.post(() -> {
                    if (cancelled) {
                        callback.onError(9, "cancel edit!");
                    } else {
                        callback.onSuccess(output.getAbsolutePath());
                    }
                });
            } catch (Throwable e) {
                // On any failure the output is removed, and error 2 is reported with the message
                // of the failure.
                output.delete();
                uiHandler.post(() -> callback.onError(2, "clip error: " + e.getMessage()));
            } finally {
                // Both are released on every path; the release of the muxer may throw, and that is
                // ignored.
                extractor.release();
                if (muxer != null) {
                    try {
                        muxer.release();
                    } catch (Throwable ignored) {
                        // a muxer that failed to start
                    }
                }
            }
        }, "clip-mp4");
        worker.start();
    }
}
