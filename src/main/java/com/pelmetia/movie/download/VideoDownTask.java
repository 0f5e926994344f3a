/*
 * Downloads an HLS movie: the playlist file first, then every segment it lists, with progress and
 * state reported to listeners. The constructor registers the task info and builds the playlist
 * download. start() pauses whatever phase is running and calls loadM3U8, which parses a playlist
 * already on disk or downloads it first. parseM3U8ToTsTask binds the optional key and each segment
 * into a DownloadContext queue and starts it. Every state change goes through changeTaskState,
 * which stores it and posts it to the main thread, where dloadListener passes it on. queueEnd
 * checks the files on disk, may restart the queue, sets the final state and persists the task
 * info.
 */
package com.pelmetia.movie.download;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.common.use.util.ArrayUtils;
import com.common.use.util.StringUtils;
import com.liulishuo.okdownload.DownloadContext;
import com.liulishuo.okdownload.DownloadContextListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.exception.NetworkPolicyException;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.DownloadListener3;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.pelmetia.movie.download.api.M3U8DloadListener;
import com.pelmetia.movie.download.data.DloadTaskHelper;
import com.pelmetia.movie.download.data.DloadTaskInfo;
import com.pelmetia.movie.download.data.MovieDloadInfo;
import com.pelmetia.movie.download.data.MovieInfo;
import com.pelmetia.movie.download.data.TsInfo;
import com.pelmetia.movie.download.domain.MatchM3U8;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 开始下载，->获取m3u8文件 ->校验m3u8文件（解析文件，获取m3u8消息） ->循环下载m3u8队列 ->校验队列正确性
 * 暂停下载，
 */
public class VideoDownTask<E extends MovieInfo> {
    private String id;
    private MatchM3U8 matchM3U8;
    private Handler uiHandler;
    /**
     * retryTimes counts queue restarts made by queueEnd and is reset only by start().
     * continuousErrorTimes counts segment failures in a row and is reset by each completed segment
     * and by a restart.
     */
    private int retryTimes = 0;//重试次数
    private int continuousErrorTimes = 0;//连续错误次数
    /**
     * The check runs before the increment, so after 31 failures in a row the counter is 31, and
     * the 32nd failure sets state 12 and stops the queue.
     */
    private static int MAX_CONTINUOUS_ERROR_TIMES = 30;//连续错误最大次数
    /**
     * With 1, queueEnd restarts an incomplete queue at most once per start().
     */
    private static int MAX_RETRY_TIMES = 1;//最大重试次数
    /**
     * Built once in the constructor, then re-enqueued by each loadM3U8 and cancelled by pause().
     */
    private DownloadTask m3u8DownloadTask;
    /**
     * Rebuilt on every startQueueTask from downloadBuilder; pause() stops whichever context is
     * current.
     */
    private DownloadContext downloadContext;
    private DloadTaskInfo<E> mDloadTaskInfo;
    /**
     * Null until addTsTask runs; startQueueTask falls back to a full start() while it is null.
     */
    private DownloadContext.Builder downloadBuilder;
    private DloadTaskHelper dloadTaskHelper;
    /**
     * One calculator for all segment tasks, so the reported speed covers the whole queue, not one
     * segment.
     */
    private SpeedCalculator speedCalculator = new SpeedCalculator();
    private M3U8DloadListener m3U8DloadListener;
    private List<M3U8DloadListener> m3u8DloadListeners;

    /**
     * The task info must be created and registered before init(), because init and
     * createM3U8DloadTask read its id, path, URL and movie info.
     */
    private VideoDownTask(String movieUrl) {
        dloadTaskHelper = new DloadTaskHelper();
        mDloadTaskInfo = new DloadTaskInfo<>(movieUrl);
        dloadTaskHelper.createCacheTaskInfo(mDloadTaskInfo);
        init();
    }

    private void init() {
        Util.enableConsoleLog();
        // Bound to the main looper so every state callback from changeTaskState reaches listeners
        // on the main thread, whatever thread changed the state.
        uiHandler = new Handler(Looper.getMainLooper());
        id = mDloadTaskInfo.getId();
        m3u8DloadListeners = new ArrayList<>();
        // Runs last because it needs the path and URL from mDloadTaskInfo.
        createM3U8DloadTask();
    }

    /**
     * Fan-out dispatcher: each callback goes first to the single listener set through the Builder
     * or setter, then to each listener in the list. An empty list stops after the single listener.
     */
    M3U8DloadListener dloadListener = new M3U8DloadListener() {
        @Override
        public void taskState(DloadTaskInfo downTaskInfo, int state) {
            if (m3U8DloadListener != null) m3U8DloadListener.taskState(downTaskInfo, state);
            if (ArrayUtils.isEmpty(m3u8DloadListeners)) return;
            for (M3U8DloadListener dloadListener : m3u8DloadListeners) {
                dloadListener.taskState(downTaskInfo, state);
            }
        }

        @Override
        public void speed(DloadTaskInfo downTaskInfo, String netSpeed, long byteOffSet) {
            if (m3U8DloadListener != null)
                m3U8DloadListener.speed(downTaskInfo, netSpeed, byteOffSet);
            if (ArrayUtils.isEmpty(m3u8DloadListeners)) return;
            for (M3U8DloadListener dloadListener : m3u8DloadListeners) {
                dloadListener.speed(downTaskInfo, netSpeed, byteOffSet);
            }
        }

        @Override
        public void progress(DloadTaskInfo downTaskInfo, int downPercent) {
            if (m3U8DloadListener != null) m3U8DloadListener.progress(downTaskInfo, downPercent);
            if (ArrayUtils.isEmpty(m3u8DloadListeners)) return;
            for (M3U8DloadListener dloadListener : m3u8DloadListeners) {
                dloadListener.progress(downTaskInfo, downPercent);
            }
        }

        @Override
        public void dloadFileSize(DloadTaskInfo downTaskInfo, long downSize) {
            if (m3U8DloadListener != null)
                m3U8DloadListener.dloadFileSize(downTaskInfo, downSize);
            if (ArrayUtils.isEmpty(m3u8DloadListeners)) return;
            for (M3U8DloadListener dloadListener : m3u8DloadListeners) {
                dloadListener.dloadFileSize(downTaskInfo, downSize);
            }
        }
    };

    public static Builder toBuilder(String movieUrl) {
        return new Builder(movieUrl);
    }

    public static class Builder<E extends MovieInfo> {
        private String movieUrl;
        private M3U8DloadListener m3U8DloadListener;

        public Builder(String movieUrl) {
            this.movieUrl = movieUrl;
        }

        public Builder setDownListener(M3U8DloadListener m3U8DloadListener){
            this.m3U8DloadListener = m3U8DloadListener;
            return this;
        }

        /**
         * Builds the task, which already prepares the playlist download, and attaches the listener
         * only when one was set. Nothing starts until start() is called.
         */
        public VideoDownTask builder() {
            VideoDownTask videoDownTask = new VideoDownTask(movieUrl);
            if (m3U8DloadListener !=null){
                videoDownTask.setM3U8DloadListener(m3U8DloadListener);
            }
            return videoDownTask;
        }
    }

    public void start() {
        retryTimes = 0;
        continuousErrorTimes = 0;
        // pause() stops the running phase and posts state 4, so listeners see state 4 just before
        // the state 1 that loadM3U8 posts.
        pause();
        loadM3U8();
    }

    public String getM3U8Path() {
        return dloadTaskHelper.getM3U8Path(mDloadTaskInfo);
    }

    /**
     * State 1 is set first on both paths; M3u8DownloadListener.taskEnd ignores any end that
     * arrives once the state is no longer 1. With a playlist already on disk, parsing runs on the
     * caller's thread; otherwise it runs in the download callback.
     */
    public void loadM3U8() {
        changeTaskState(1);
        if (dloadTaskHelper.checkM3U8Exits(mDloadTaskInfo)) {
            parseM3U8ToTsTask();
            return;
        }
        m3u8DownloadTask.enqueue(new M3u8DownloadListener());
    }

    /**
     * Synchronized because it can be reached both from the caller of loadM3U8 and from the
     * playlist download callback. Segment infos must be attached before addTsTask reads them. The
     * disk space check runs between states 2 and 3, and its result is not used here.
     */
    private synchronized void parseM3U8ToTsTask() {
        String m3U8Path = dloadTaskHelper.getM3U8Path(mDloadTaskInfo);
        dloadTaskHelper.attachTsInfos(mDloadTaskInfo, m3U8Path);
        addTsTask();
        changeTaskState(2);
        M3U8ParallelDloader.with().sdcardSpaceCheck().check();
        changeTaskState(3);
        startQueueTask();
    }


    class M3u8DownloadListener extends DownloadListener3 {
        @Override
        protected void warn(DownloadTask task) {

        }

        @Override
        public void taskEnd(DownloadTask task, EndCause cause, Exception e, Listener1Assist.Listener1Model model) {
            super.taskEnd(task, cause, e, model);
            // A cancel comes from pause(), and a later state means the task has moved on, so
            // neither should overwrite the state.
            if (cause == EndCause.CANCELED || mDloadTaskInfo.getDownState() != 1) return;
            if (cause != EndCause.COMPLETED) {
                // Failure mapping: NetworkPolicyException gives 14; a message containing "internal
                // 403 with" gives 16, which also deletes the playlist file; any other failure,
                // including one with no exception, gives 9.
                if (e instanceof NetworkPolicyException) {
                    changeTaskState(14);
                } else {
                    if (e == null) {
                        changeTaskState(9);
                    } else {
                        String message = e.getMessage();
                        if (StringUtils.isNotEmpty(message) && message.contains("internal 403 with")) {
                            changeTaskState(16);
                        } else {
                            changeTaskState(9);
                        }
                    }
                }
                return;
            }
            // Success: the playlist is on disk, so segment parsing and queueing start right away
            // from this callback.
            changeTaskState(2);
            parseM3U8ToTsTask();
        }

        @Override
        protected void canceled(DownloadTask task) {
        }

        @Override
        protected void started(DownloadTask task) {
        }

        @Override
        public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {
        }

        @Override
        public void progress(DownloadTask task, long currentOffset, long totalLength) {
        }

        @Override
        protected void completed(DownloadTask task) {
        }

        @Override
        protected void error(DownloadTask task, Exception e) {
        }

        @Override
        public void retry(DownloadTask task, ResumeFailedCause cause) {
        }
    }

    public void pause() {
        // The queue is stopped only in states 0, 2 or 3, and the playlist download is cancelled
        // only in state 1. State 4 is then set whatever the previous state was.
        if (mDloadTaskInfo.getDownState() == 3
                || mDloadTaskInfo.getDownState() == 2
                || mDloadTaskInfo.getDownState() == 0) {
            if (downloadContext != null) downloadContext.stop();
        }
        if (mDloadTaskInfo.getDownState() == 1) m3u8DownloadTask.cancel();
        changeTaskState(4);
    }

    public void delete() {
        // Pausing first keeps running tasks from writing into the folder while it is deleted.
        // State 13 then stops the listeners from writing the task info back to disk.
        pause();
        dloadTaskHelper.deleteLocalMovie(mDloadTaskInfo.getMoviePath());
        changeTaskState(13);
    }

    public void deleteM3U8File() {
        dloadTaskHelper.deleteM3U8File(mDloadTaskInfo);
    }

    private void createM3U8DloadTask() {
        String m3u8Name = mDloadTaskInfo.getMovieDloadInfo().getM3u8Name();
        File parentFile = new File(mDloadTaskInfo.getMoviePath());
        String movieUrl = mDloadTaskInfo.getMovieUrl();
        // The movie URL passes through the proxy cache strategy, and MatchM3U8 then derives the
        // playlist URL from the result.
        String videoUrl = M3U8ParallelDloader.getSingleton().getProxyCacheStrategy().getVideoUrl(movieUrl);
        matchM3U8 = new MatchM3U8();
        String m3u8Url = matchM3U8.fetchSourceUrl(videoUrl);
        m3u8DownloadTask = createTask(m3u8Url, m3u8Name, parentFile);
    }

    private DownloadTask createTask(String url, String fileName, File parentFile) {
        // One connection at priority 100; setPassIfAlreadyCompleted(true) lets a playlist that is
        // already complete end without downloading again.
        return new DownloadTask.Builder(url, parentFile)
                .setFilename(fileName)
                .setSyncBufferIntervalMillis(M3U8ParallelDloader.with().getMinIntervalMillisCallbackProcess())
                .setConnectionCount(1)
                .setWifiRequired(false)
                .setPriority(100)
                .setPassIfAlreadyCompleted(true)
                .build();

    }

    private void createQueueTask() {
        File parentFile = new File(mDloadTaskInfo.getMoviePath());
        // A new QueueSet each call, so bindings from an earlier addTsTask are dropped. All
        // segments are saved under the movie path.
        downloadBuilder = new DownloadContext.QueueSet()
                .setSyncBufferIntervalMillis(M3U8ParallelDloader.with().getMinIntervalMillisCallbackProcess())
                .setParentPathFile(parentFile)
                .setWifiRequired(Boolean.valueOf(false))
                .commit();
    }

    private void startQueueTask() {
        if (downloadBuilder == null) {
            start();
            return;
        }
        // Each run counts every segment again, those already on disk (LAST_COMPLETED) included,
        // so a retry doesn't count a segment twice.
        mDloadTaskInfo.setDloadTsCount(0);
        mDloadTaskInfo.setDloadSize(0);
        // Each run gets a new MovieDownloadListener. The true argument makes the context run its
        // tasks serially, one after another.
        downloadContext = downloadBuilder.setListener(new MovieDownloadListener()).build();
        downloadContext.start(new TSDownloadListener(), true);
    }

    public void addTsTask() {
        // The queue builder is created before any early return, so a movie with no info, no
        // segments or an empty base URL still gets an empty queue and startQueueTask does not loop
        // back into start().
        createQueueTask();
        MovieDloadInfo movieDloadInfo = mDloadTaskInfo.getMovieDloadInfo();
        if (movieDloadInfo == null) return;
        List<TsInfo> tsInfos = movieDloadInfo.getTsInfos();
        if (ArrayUtils.isEmpty(tsInfos)) return;
        String baseUrl = movieDloadInfo.getBaseUrl();
        if (StringUtils.isEmpty(baseUrl)) return;
        String aesKey = movieDloadInfo.getAesKey();
        String resultPath = null;
        String localTsName = null;
        String tsUrl = null;
        String videoUrl = null;
        // When a key is present it is bound before any segment, so it is the first task in the
        // queue.
        if (StringUtils.isNotEmpty(aesKey)) {
            resultPath = dloadTaskHelper.resultPath(baseUrl, aesKey);
            localTsName = dloadTaskHelper.localTsName(aesKey);
            tsUrl = resultPath;
            // With a non-empty type, a path that already has a query gets "&type=" only if it has
            // no "type=" yet. A path without a query gets "?type=".
            if (StringUtils.isNotEmpty(movieDloadInfo.getType())) {
                if (resultPath.contains("?")) {
                    if (!resultPath.contains("type=")) tsUrl = resultPath + "&type=" + movieDloadInfo.getType();
                } else {
                    tsUrl = resultPath + "?type=" + movieDloadInfo.getType();
                }
            }
            videoUrl = M3U8ParallelDloader.getSingleton().getProxyCacheStrategy().getVideoUrl(tsUrl);
            downloadBuilder.bind(videoUrl, localTsName);
        }
        // Null entries are skipped. For resultPath "h/1.ts" and type "x": no tsPram gives
        // "h/1.ts?type=x"; tsPram "k=v" gives "h/1.ts?k=v&type=x"; tsPram "type=y" gives
        // "h/1.ts?type=y", and the movie type is not added.
        for (TsInfo tsInfo : tsInfos) {
            if (tsInfo == null) continue;
            resultPath = dloadTaskHelper.resultPath(baseUrl, tsInfo.getTsName());
            tsUrl = resultPath;
            String tsPram = tsInfo.getTsPram();
            if (StringUtils.isEmpty(tsPram)) {
                String type = movieDloadInfo.getType();
                if(StringUtils.isNotEmpty(type)){
                    // Unlike the key URL above, an existing "type=" in a path that has a query is
                    // not checked here, so "&type=" is always appended.
                    if(resultPath.contains("?")){
                        tsUrl = resultPath +"&type="+ type;
                    }else{
                        tsUrl = resultPath +"?type="+ type;
                    }
                }
            }else{
                if(tsPram.contains("type=")){
                    tsUrl = resultPath + "?" + tsPram;
                }else{
                    String type = movieDloadInfo.getType();
                    if(StringUtils.isEmpty(type)){
                        tsUrl = resultPath + "?" + tsPram;
                    }else{
                        tsUrl = resultPath + "?" + tsPram+ "&type="+ type;
                    }
                }
            }
            localTsName = dloadTaskHelper.localTsName(tsInfo.getTsName());
            // Each final URL goes through the proxy cache strategy before binding, under the local
            // name derived from the segment name.
            videoUrl = M3U8ParallelDloader.getSingleton().getProxyCacheStrategy().getVideoUrl(tsUrl);
            downloadBuilder.bind(videoUrl, localTsName);
        }
    }

    /**
     * Per-segment callbacks for speed and progress only. Segment counting and error limits are
     * handled in MovieDownloadListener.
     */
    class TSDownloadListener extends DownloadListener1 {

        @Override
        public void taskStart(DownloadTask task, Listener1Assist.Listener1Model model) {

        }

        @Override
        public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {

        }

        @Override
        public void progress(DownloadTask task, long currentOffset, long totalLength) {
        }

        @Override
        public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, Listener1Assist.Listener1Model model) {
            if (realCause!= null){
                realCause.printStackTrace();
                String message = realCause.getMessage();
                // The same 403 message as for the playlist sets state 16, which deletes the
                // playlist so the next loadM3U8 downloads it again.
                if(StringUtils.isNotEmpty(message) && message.contains("internal 403 with")){
                    changeTaskState(16);
                }
            }
        }

        @Override
        public void retry(DownloadTask task, ResumeFailedCause cause) {
        }

        @Override
        public void fetchProgress(DownloadTask task, int blockIndex, long increaseBytes) {
            super.fetchProgress(task, blockIndex, increaseBytes);
            // The speed comes from the shared calculator, fed with each increment from any
            // segment.
            speedCalculator.downloading(increaseBytes);
            String netSpeed = speedCalculator.speed();
            mDloadTaskInfo.setNetSpeed(netSpeed);
            dloadListener.speed(mDloadTaskInfo,mDloadTaskInfo.getNetSpeed(),increaseBytes);
            // getDloadSize only grows when a segment ends in MovieDownloadListener, so the bytes
            // of the segment in progress are not included yet.
            dloadListener.dloadFileSize(mDloadTaskInfo,mDloadTaskInfo.getDloadSize());
            // The percent is recalculated before it is dispatched, so listeners get the updated
            // value.
            mDloadTaskInfo.calDloadPercent();
            dloadListener.progress(mDloadTaskInfo,mDloadTaskInfo.getDownPercent());
        }
    }

    /**
     * The state is stored right away, so checks on any thread see it at once. Listeners are told
     * later on the main thread with the captured value, so each state is delivered even if the
     * field changes again before the post runs.
     */
    public synchronized void changeTaskState(final int taskDloadState) {
        final int downState = taskDloadState;
        mDloadTaskInfo.setDownState(taskDloadState);
        uiHandler.post(new Runnable() {
            public void run() {
                dloadListener.taskState(mDloadTaskInfo, downState);
                if (downState == 16) {
                    deleteM3U8File();
                }
            }
        });
    }

    class MovieDownloadListener implements DownloadContextListener {
        @Override
        public void taskEnd(DownloadContext context, DownloadTask task, EndCause cause, Exception realCause, int remainCount) {

            // LAST_COMPLETED is counted like COMPLETED, so the final task is added to the segment
            // count and size. queueEnd also accepts this cause as completion.
            if (cause == EndCause.LAST_COMPLETED) {
                cause = EndCause.COMPLETED;
            }

            if (cause != EndCause.COMPLETED && cause != EndCause.CANCELED) {
                // Failures that arrive with an exception while the state is already 10, 14 or 12
                // are neither counted nor persisted.
                if (realCause != null && (mDloadTaskInfo.getDownState() == 10 || mDloadTaskInfo.getDownState() == 14 || mDloadTaskInfo.getDownState() == 12)) {
                    return;
                }
                if (continuousErrorTimes > MAX_CONTINUOUS_ERROR_TIMES) {
                    changeTaskState(12);
                    context.stop();
                }
                continuousErrorTimes++;
            } else if (cause == EndCause.CANCELED) {

                // A cancel during state 3 or 8 is turned into a full pause(), which stops the
                // context and sets state 4.
                if (mDloadTaskInfo.getDownState() == 3 || mDloadTaskInfo.getDownState() == 8) {
                    pause();
                }
            } else {
                // A completed segment ends the error run and adds one to the count, plus its file
                // size on disk.
                continuousErrorTimes = 0;
                int completeCount = mDloadTaskInfo.getDloadTsCount() + 1;
                mDloadTaskInfo.setDloadTsCount(completeCount);
                long length = task.getFile().length();
                mDloadTaskInfo.addDloadSize(length);
            }

            // The task info is persisted after every segment end except after delete().
            if (mDloadTaskInfo.getDownState() != 13) {
                dloadTaskHelper().writeMovieInfoSDCard(mDloadTaskInfo);
            }
        }

        @Override
        public void queueEnd(DownloadContext context, EndCause cause, int remainCount) {
            if (mDloadTaskInfo == null) return;
            if (mDloadTaskInfo.getMovieDloadInfo() == null) return;
            // checkTask also deletes ".download" leftovers. If files are missing, a retry remains
            // and the state is 3, 8 or 12, the queue is stopped and rebuilt after one second, with
            // state 12 put back to 3 first. The new Handler() uses the looper of the thread
            // running queueEnd.
            if (!checkTask() && retryTimes < MAX_RETRY_TIMES) {
                if (mDloadTaskInfo.getDownState() == 3 || mDloadTaskInfo.getDownState() == 8 || mDloadTaskInfo.getDownState() == 12) {
                    retryTimes++;
                    continuousErrorTimes = 0;
                    context.stop();
                    if (mDloadTaskInfo.getDownState() == 12)
                        changeTaskState(3);
                    new Handler().postDelayed(() -> startQueueTask(), 1000L);
                    return;
                }
            }

            int completeCount = mDloadTaskInfo.getDloadTsCount();
            int tsSize = mDloadTaskInfo.getMovieDloadInfo().getTotalTsCount();
            Log.i("VVV", "queueEnd completeCount == " + completeCount + "  totalTsCount == " + tsSize);
            // Example: 100 segments in total, 98 counted, but 100 ".ts" files on disk gives state
            // 7. A queue that did not complete moves to 12 only from state 3; other states are
            // left as they are.
            if ((cause == EndCause.COMPLETED || cause == EndCause.LAST_COMPLETED) && (completeCount >= tsSize || checkTask())) {
                changeTaskState(7);
            } else if (mDloadTaskInfo.getDownState() == 3) {
                changeTaskState(12);
            }

            if (mDloadTaskInfo.getDownState() != 13) {
                dloadTaskHelper().writeMovieInfoSDCard(mDloadTaskInfo);
            }
        }
    }

    /**
     * Counts ".ts" files in the movie folder, ignoring case, against the total segment count, and
     * deletes every ".download" file as a side effect on each call. A folder that cannot be listed
     * gives false.
     */
    private boolean checkTask() {
        int tsSize = mDloadTaskInfo.getMovieDloadInfo().getTotalTsCount();
        File fileParent = new File(mDloadTaskInfo.getMoviePath());
        File[] files = fileParent.listFiles();
        if (files == null) return false;
        int completeSize = 0;
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (name.endsWith(".ts")) {
                completeSize++;
            }
            // 清理未下载完成的临时文件
            if (name.endsWith(".download")) {
                file.delete();
            }
        }
        if (completeSize >= tsSize) return true;
        return false;
    }

    /**
     * 获取下载任务辅助类
     */
    public DloadTaskHelper dloadTaskHelper() {
        return dloadTaskHelper;
    }

    /**
     * Replaces the single listener that dloadListener calls first; the listener list is separate
     * and is not changed here.
     */
    public void setM3U8DloadListener(M3U8DloadListener m3U8DloadListener) {
        this.m3U8DloadListener = m3U8DloadListener;
    }
}
