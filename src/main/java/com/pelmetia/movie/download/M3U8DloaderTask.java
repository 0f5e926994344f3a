/*
 * Downloads one film as an HLS stream: it fetches the m3u8 playlist (or reuses a local copy), lets
 * DloadTaskHelper turn it into TsInfo segments, binds the key and each segment into an OkDownload
 * queue, and runs that queue one task at a time. loadM3U8 is the entry point; the playlist
 * download reports to M3U8FileListener, parseM3U8ToTsTask builds the queue, and start with
 * startQueueTask launches it with MovieDLoaderListener and TSFileListener. The state is an int
 * code in the shared DloadTaskInfo, changed through changeTaskState, which posts each change to
 * eM3U8DLoader on the main thread. The M3U8ParallelDloader singleton supplies proxy URLs, the wifi
 * policy, the callback interval and segment domains by type, and is told when this task waits or
 * is deleted. Instances are built only through the nested Builder.
 */
package com.pelmetia.movie.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.common.use.util.ArrayUtils;
import com.common.use.util.FileUtils;
import com.common.use.util.StringUtils;
import com.liulishuo.okdownload.DownloadContext;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.Util;
import com.pelmetia.movie.download.api.IDynamicDomain;
import com.pelmetia.movie.download.api.M3U8DloadListener;
import com.pelmetia.movie.download.data.DloadTaskHelper;
import com.pelmetia.movie.download.data.DloadTaskInfo;
import com.pelmetia.movie.download.data.MovieDloadInfo;
import com.pelmetia.movie.download.data.MovieInfo;
import com.pelmetia.movie.download.data.TsInfo;
import com.pelmetia.movie.download.dlistener.M3U8DLoader;
import com.pelmetia.movie.download.dlistener.M3U8FileListener;
import com.pelmetia.movie.download.dlistener.MovieDLoaderListener;
import com.pelmetia.movie.download.dlistener.TSFileListener;
import com.pelmetia.movie.download.domain.MatchM3U8;
import com.pelmetia.movie.download.domain.UrlParse;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class M3U8DloaderTask<E extends MovieInfo> {
    /**
     * Maps each segment's local file name to TRUE when a usable file of at least 2048 bytes was
     * already on disk, or FALSE otherwise; addTsTask clears and refills it on every rebuild.
     */
    public Map realTimeDownloadMap = new HashMap();
    /**
     * Retry counter, set back to 0 by both reset overloads.
     */
    public int retryTimes = 0;
    private String id;
    /**
     * Shared with every TSFileListener created in startQueueTask.
     */
    private SpeedCalculator speedCalculator;
    /**
     * The running segment queue; it stays null until startQueueTask first runs, which is why every
     * stop path checks it.
     */
    private DownloadContext downloadContext;
    /**
     * Queue builder made by createQueueTask and filled by addTsTask; startQueueTask takes its null
     * state to mean the queue was never built.
     */
    private DownloadContext.Builder downloadBuilder;
    /**
     * M3U8DloaderTask 基本配置信息
     */
    private DloadTaskInfo mDloadTaskInfo;
    private DloadTaskHelper dloadTaskHelper;
    private M3U8DloadListener m3U8DloadListener;
    private M3U8DLoader eM3U8DLoader;
    /**
     * 监听listener
     */
    private List m3u8DloadListeners;
    private MovieDLoaderListener eMovieDLoaderListener;
    private boolean isTrueFinish = false;
    /**
     * m3u8 task
     */
    private DownloadTask m3u8DownloadTask;
    private MatchM3U8 matchM3U8;
    private Handler uiHandler;

    /**
     * Resumes a task from an existing DloadTaskInfo.
     */
    private M3U8DloaderTask(DloadTaskInfo m) {
        this.mDloadTaskInfo = m;
        this.speedCalculator = new SpeedCalculator();
        this.dloadTaskHelper = new DloadTaskHelper();
        init();
    }

    /**
     * Starts a new task from a URL: it creates a fresh DloadTaskInfo and hands it to
     * createDloadTaskInfo before init.
     */
    private M3U8DloaderTask(String movieUrl) {
        this.speedCalculator = new SpeedCalculator();
        this.dloadTaskHelper = new DloadTaskHelper();
        this.mDloadTaskInfo = new DloadTaskInfo(movieUrl);
        dloadTaskHelper.createDloadTaskInfo(mDloadTaskInfo);
        init();
    }

    private void init() {
        // init is shared by both constructors and needs mDloadTaskInfo to be set already, since it
        // reads the id and the film path from it.
        Util.enableConsoleLog();
        uiHandler = new Handler(Looper.getMainLooper());
        id = mDloadTaskInfo.getId();
        this.m3u8DloadListeners = new ArrayList<M3U8DloadListener>();
        // m3U8DloadListener is still null at this point, so a user listener only reaches
        // eM3U8DLoader later, through setM3U8DloadListener.
        this.eM3U8DLoader = new M3U8DLoader(m3U8DloadListener, m3u8DloadListeners);
        this.matchM3U8 = new MatchM3U8();
        createM3U8DloadTask();
    }

    /**
     * 开始任务：本地已有 m3u8 时直接解析，否则先下载 m3u8
     */
    public void loadM3U8() {
        // State 1 is set before either branch, so listeners hear about the start even while the
        // playlist is still downloading.
        changeTaskState(1);
        if (dloadTaskHelper.checkM3U8Exits(mDloadTaskInfo)) {
            // 如果存在，直接解析 m3u8
            parseM3U8ToTsTask();
        } else {
            // 下载 m3u8
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // DownloadTask.execute blocks until the playlist download ends, so it runs on
                    // its own thread and loadM3U8 returns at once.
                    m3u8DownloadTask.execute(new M3U8FileListener(M3U8DloaderTask.this));
                }
            }.start();
        }
    }

    /**
     * M3U8任务解析结果获取
     */
    public synchronized void parseM3U8ToTsTask() {
        String m3u8Path = dloadTaskHelper.getM3U8Path(mDloadTaskInfo);
        dloadTaskHelper.attachTsInfos(mDloadTaskInfo, m3u8Path);
        // A playlist that yields no segments sets state 17 and deletes the file at m3u8Path, so it
        // is not parsed again as it stands.
        if (mDloadTaskInfo.getMovieDloadInfo().getTotalTsCount() == 0) {
            changeTaskState(17);
            FileUtils.delete(m3u8Path);
        } else {
            addTsTask();
            // After the queue is built the task only waits in state 2; the creation time is
            // stamped and the parallel downloader decides when waiting tasks call start.
            changeTaskState(2);
            mDloadTaskInfo.setCreateTaskTime(System.currentTimeMillis());
            M3U8ParallelDloader.with().processCallWait();
        }
    }

    /**
     * 开始下载任务
     */
    public synchronized void start() {
        // start only acts from state 2, 8 or 4 and moves to 3; a call in any other state,
        // including 3 itself, does nothing.
        if (mDloadTaskInfo.getDownState() != 3) {
            if (mDloadTaskInfo.getDownState() == 2 || mDloadTaskInfo.getDownState() == 8 || mDloadTaskInfo.getDownState() == 4) {
                changeTaskState(3);
                startQueueTask();
            }
        }
    }

    /**
     * 重试操作
     */
    public void restart() {
        // pause changes state only from 3, 2 or 0; loadM3U8 then sets state 1 in every case.
        this.pause();
        this.loadM3U8();
    }

    /**
     * 重试操作
     */
    public void restart(IDynamicDomain iDynamicDomain) {
        // Falls back to a plain restart when there is no converter, the origin URL is empty, it
        // already begins with "http" or "HTTP", or the converter returns nothing.
        if (iDynamicDomain == null) {
            restart();
        } else {
            String originUrl = mDloadTaskInfo.getOriginUrl();
            if (StringUtils.isEmpty(originUrl)) {
                restart();
            } else if (originUrl.startsWith("http") || originUrl.startsWith("HTTP")) {
                restart();
            } else {
                String domainUrl = iDynamicDomain.convertUrl(originUrl);
                if (StringUtils.isEmpty(domainUrl)) {
                    restart();
                } else {
                    // Switching host rebuilds the matcher and the playlist task, so later
                    // changeM3U8Domain calls choose among the new host's sources.
                    dloadTaskHelper.changeMovieHost(mDloadTaskInfo, domainUrl);
                    matchM3U8 = new MatchM3U8();
                    createM3U8DloadTask();
                    this.reset(domainUrl);
                    // A paused task (4) competes for a running slot through startAndPauseAnother;
                    // any other state restarts right away.
                    if (mDloadTaskInfo.getDownState() == 4) {
                        startAndPauseAnother();
                    } else {
                        restart();
                    }
                }
            }
        }
    }

    /**
     * 暂停任务
     */
    public void pause() {
        // Only states 3, 2 and 0 can pause; the queue is stopped after state 4 is set, so listener
        // callbacks fired by the stop see the paused state.
        if (mDloadTaskInfo.getDownState() == 3 || mDloadTaskInfo.getDownState() == 2 || mDloadTaskInfo.getDownState() == 0) {
            changeTaskState(4);
            if (downloadContext != null) {
                downloadContext.stop();
            }
        }
    }

    /**
     * 停止当前队列下载
     */
    public void stop() {
        // Stops the queue without touching the state, unlike pause, noNetwork and noWifi.
        if (downloadContext != null) {
            downloadContext.stop();
        }
    }

    /**
     * 网络断开
     */
    public void noNetwork() {
        if (downloadContext != null) {
            downloadContext.stop();
        }
        // noNetwork and noWifi set states 10 and 14 whatever the current state is.
        changeTaskState(10);
    }

    /**
     * 非 wifi 网络
     */
    public void noWifi() {
        if (downloadContext != null) {
            downloadContext.stop();
        }
        changeTaskState(14);
    }

    /**
     * 影音播放
     */
    public void playing() {
        changeTaskState(8);
    }

    /**
     * 下载中或等待中的任务先置为未知状态，再暂停
     */
    public void pauseAndProcessCalls() {
        // The silent switch to 0 is there because pause accepts 0, so only the final state 4 is
        // posted to listeners.
        if (mDloadTaskInfo.getDownState() == 3 || mDloadTaskInfo.getDownState() == 2) {
            mDloadTaskInfo.setDownState(0);
            pause();
        }
    }

    /**
     * 暂停一个正在处于下载中的任务并启动当前任务
     */
    public void startAndPauseAnother() {
        // Only a paused task (4) reacts; if another task is running, M3U8ParallelDloader decides
        // which one to pause, otherwise this task becomes waiting (2) with a new creation time.
        if (mDloadTaskInfo.getDownState() == 4) {
            if (M3U8ParallelDloader.with().hasRunProcess()) {
                M3U8ParallelDloader.with().processCallAndPauseAnotherRunning(this);
            } else {
                pause();
                changeTaskState(2);
                mDloadTaskInfo.setCreateTaskTime(System.currentTimeMillis());
            }
        }
    }

    public void delete() {
        // Pausing first stops the queue before the film folder is deleted; state 13 is set
        // afterwards and the parallel downloader then processes waiting tasks.
        pause();
        dloadTaskHelper.deleteLocalMovie(mDloadTaskInfo.getMoviePath());
        changeTaskState(13);
        M3U8ParallelDloader.with().processCallWait();
    }

    public void deleteM3U8File() {
        dloadTaskHelper.deleteM3U8File(mDloadTaskInfo);
    }

    /**
     * 创建分析下载任务
     */
    private void createM3U8DloadTask() {
        // The film URL passes through the proxy cache strategy, then the matcher picks which
        // source URL to fetch.
        String movieUrl = mDloadTaskInfo.getMovieUrl();
        String url = M3U8ParallelDloader.getSingleton().getProxyCacheStrategy().getVideoUrl(movieUrl);
        createM3U8DloadTask(matchM3U8.fetchSourceUrl(url));
    }

    /** The playlist's download task from url into the film's folder. */
    private void createM3U8DloadTask(String url) {
        String m3u8Name = mDloadTaskInfo.getMovieDloadInfo().getM3u8Name();
        File file = new File(mDloadTaskInfo.getMoviePath());
        this.m3u8DownloadTask = createTask(url, m3u8Name, file);
    }

    /**
     * 创建分析下载
     *
     * @param url
     * @param m3u8Name
     * @param file
     */
    private DownloadTask createTask(String url, String m3u8Name, File file) {
        // One connection and priority 100; callbacks stay on download threads, which is why
        // changeTaskState posts to the main looper, and a playlist that is already complete is
        // passed instead of fetched again.
        return new DownloadTask.Builder(url, file).setFilename(m3u8Name).setSyncBufferIntervalMillis(M3U8ParallelDloader.with().getMinIntervalMillisCallbackProcess()).setConnectionCount(1).setWifiRequired(M3U8ParallelDloader.with().isWifiRequired()).setPriority(100).setAutoCallbackToUIThread(false).setPassIfAlreadyCompleted(true).build();
    }

    /**
     * 设置该条任务是否只在wifi网络下载
     *
     * @param wifiRequed
     */
    public synchronized void setWifiRequired(boolean wifiRequed) {
        if (m3u8DownloadTask == null) {
            return;
        }
        m3u8DownloadTask.setWifiRequired(wifiRequed);
        // wifi网络变化时
        if (!m3u8DownloadTask.isWifiRequired()) {
            if (mDloadTaskInfo.getDownState() == 14) {
                changeTaskState(4);
            }
        }
        // 同步到队列中的任务
        if (downloadContext == null) {
            return;
        }
        DownloadTask[] tasks = downloadContext.getTasks();
        if (tasks == null || tasks.length == 0) {
            return;
        }
        // Only tasks already in the running queue are updated; a queue built later takes the
        // global setting from createQueueTask.
        for (DownloadTask task : tasks) {
            task.setWifiRequired(wifiRequed);
        }
    }

    /**
     * 创建队列化下载
     */
    private void createQueueTask() {
        File file = new File(mDloadTaskInfo.getMoviePath());
        // Files land in the film folder, with the callback interval and wifi policy taken from
        // M3U8ParallelDloader.
        this.downloadBuilder = new DownloadContext.QueueSet().setSyncBufferIntervalMillis(M3U8ParallelDloader.with().getMinIntervalMillisCallbackProcess()).setParentPathFile(file).setAutoCallbackToUIThread(Boolean.FALSE).setWifiRequired(M3U8ParallelDloader.with().isWifiRequired()).commit();
    }

    /**
     * 开始队列下载
     */
    public void startQueueTask() {
        // A null builder means addTsTask never ran on this instance, so the whole playlist cycle
        // is restarted instead.
        if (downloadBuilder == null) {
            restart();
            return;
        }
        // A new MovieDLoaderListener and context are built on each start, since the previous
        // context may have been stopped.
        eMovieDLoaderListener = new MovieDLoaderListener(this, dloadTaskHelper);
        downloadContext = downloadBuilder.setListener(eMovieDLoaderListener).build();
        downloadContext.setMathDomain(this.fetchTsDomain());
        // Passing true runs the bound tasks one after another rather than in parallel.
        downloadContext.start(new TSFileListener(this, eM3U8DLoader, speedCalculator), true);
    }

    /**
     * 添加下载任务
     */
    public void addTsTask() {
        // The builder is recreated every time, so segments bound on an earlier call are dropped
        // before binding again.
        this.createQueueTask();
        // 获取下载影视信息任务
        MovieDloadInfo movieDloadInfo = mDloadTaskInfo.getMovieDloadInfo();
        if (movieDloadInfo == null) {
            return;
        }
        // 检测本地目录：已经下载的 ts 计入下载进度
        List<TsInfo> tsInfos = movieDloadInfo.getTsInfos();
        // Progress is recounted from disk: sizes and counts start at 0 and only files found below
        // are added back.
        mDloadTaskInfo.setDloadSize(0);
        mDloadTaskInfo.setDloadTsCount(0);
        realTimeDownloadMap.clear();
        // When there are no segments or no base URL the empty builder stays in place, so
        // startQueueTask runs an empty queue.
        if (ArrayUtils.isEmpty(tsInfos)) {
            return;
        }
        String baseUrl = movieDloadInfo.getBaseUrl();
        if (StringUtils.isEmpty(baseUrl)) {
            return;
        }
        // ts 密钥下载
        String aesKey = movieDloadInfo.getAesKey();
        // The key is bound before any segment, so in the serial queue it downloads first.
        if (StringUtils.isNotEmpty(aesKey)) {
            String aesUrl = dloadTaskHelper.resultPath(baseUrl, aesKey);
            String tsName = dloadTaskHelper.localTsName(aesKey);
            if (StringUtils.isNotEmpty(movieDloadInfo.getType())) {
                // The type parameter is appended with "&" or "?" depending on the existing query,
                // and skipped when type= is already there.
                if (aesUrl.contains("?")) {
                    if (!aesUrl.contains("type=")) {
                        aesUrl = aesUrl + "&type=" + movieDloadInfo.getType();
                    }
                } else {
                    aesUrl = aesUrl + "?type=" + movieDloadInfo.getType();
                }
            }
            String tsPath = mDloadTaskInfo.getMoviePath() + tsName;
            // 移除无效的密钥文件
            File tsFile = new File(tsPath);
            // A key file of exactly 150 bytes is deleted so it is fetched again.
            if (tsFile.exists() && tsFile.length() == 150) {
                FileUtils.delete(tsFile);
            }
            aesUrl = M3U8ParallelDloader.getSingleton().getProxyCacheStrategy().getVideoUrl(aesUrl);
            downloadBuilder.bind(aesUrl, tsName);
        }
        for (TsInfo tsInfo : tsInfos) {
            if (tsInfo == null) {
                continue;
            }
            String url = null, tsPram = null;
            url = dloadTaskHelper.resultPath(baseUrl, tsInfo.getTsName());
            tsPram = tsInfo.getTsPram();
            // Example: if resultPath gives ".../seg1.ts", a parameter "k=1" with type "mp" yields
            // ".../seg1.ts?k=1&type=mp", while "k=1&type=x" is kept as ".../seg1.ts?k=1&type=x".
            if (StringUtils.isNotEmpty(tsPram)) {
                if (tsPram.contains("type=")) {
                    url = url + "?" + tsPram;
                } else {
                    String type = movieDloadInfo.getType();
                    if (StringUtils.isEmpty(type)) {
                        url = url + "?" + tsPram;
                    } else {
                        url = url + "?" + tsPram + "&type=" + type;
                    }
                }
            } else {
                // Without a segment parameter only the type is added: "?type=mp", or "&type=mp" if
                // resultPath already put a query on the URL.
                tsPram = movieDloadInfo.getType();
                if (StringUtils.isNotEmpty(tsPram)) {
                    if (url.contains("?")) {
                        url = url + "&type=" + tsPram;
                    } else {
                        url = url + "?type=" + tsPram;
                    }
                }
            }
            String tsName = null;
            tsName = dloadTaskHelper.localTsName(tsInfo.getTsName());
            String videoUrl = M3U8ParallelDloader.getSingleton().getProxyCacheStrategy().getVideoUrl(url);
            downloadBuilder.bind(videoUrl, tsName);
            // 获取 ts 文件大小
            String tsPath = mDloadTaskInfo.getMoviePath() + tsName;
            File tsFile = new File(tsPath);
            if (tsFile.exists()) {
                long tsLen = tsFile.length();
                // A file of 2048 bytes or more counts as downloaded and adds its size to the
                // progress; a smaller one, even if empty, is deleted so the queue fetches it
                // again.
                if (tsLen > 0 && tsLen >= 2048) {
                    realTimeDownloadMap.put(tsName, Boolean.TRUE);
                    mDloadTaskInfo.addDloadSize(tsLen);
                    mDloadTaskInfo.addDloadLocalTs();
                } else {
                    FileUtils.delete(tsFile);
                    realTimeDownloadMap.put(tsName, Boolean.FALSE);
                }
            } else {
                realTimeDownloadMap.put(tsName, Boolean.FALSE);
            }
        }
    }

    /**
     * 修改任务状态，并在主线程中通知
     *
     * @param taskDloadState
     */
    public synchronized void changeTaskState(final int taskDloadState) {
        // The state is stored at once on the calling thread, while the listener is told later on
        // the main thread, with the value captured here.
        mDloadTaskInfo.setDownState(taskDloadState);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (eM3U8DLoader != null) {
                    eM3U8DLoader.taskState(mDloadTaskInfo, taskDloadState);
                }
            }
        });
    }

    public DloadTaskInfo getmDloadTaskInfo() {
        return mDloadTaskInfo;
    }

    /**
     * DloadTaskInfo 的唯一标识
     */
    public String getId() {
        return id;
    }

    /**
     * 任务辅助类
     */
    public DloadTaskHelper dloadTaskHelper() {
        return dloadTaskHelper;
    }

    /**
     * 用户监听
     *
     * @param m3U8DloadListener
     */
    public void setM3U8DloadListener(M3U8DloadListener m3U8DloadListener) {
        this.m3U8DloadListener = m3U8DloadListener;
        this.eM3U8DLoader.setM3U8DloadListener(m3U8DloadListener);
    }

    /**
     * 添加 M3U8DloadListener
     *
     * @param m3U8DloadListener
     */
    public void addM3U8DloadListener(M3U8DloadListener m3U8DloadListener) {
        if (m3U8DloadListener == null)
            return;
        m3u8DloadListeners.add(m3U8DloadListener);
    }

    public void removeM3U8DloadListener(M3U8DloadListener m3U8DloadListener) {
        if (m3U8DloadListener == null) {
            return;
        }
        if (m3u8DloadListeners.size() == 0) {
            return;
        }
        if (!m3u8DloadListeners.contains(m3U8DloadListener)) {
            return;
        }
        // Removing any registered listener also clears the single listener held by eM3U8DLoader.
        this.eM3U8DLoader.setM3U8DloadListener(null);
        this.m3u8DloadListeners.remove(m3U8DloadListener);
    }

    /**
     * 获取本地 DloadTaskInfo 刷新返回状态码
     */
    public int checkLocalTask() {
        // The task info is written back to storage unless the state after the check is 7.
        int ret = M3U8ParallelDloader.getSingleton().parallelQueueHelper().checkLocalTask(this);
        if (mDloadTaskInfo.getDownState() != 7) {
            dloadTaskHelper.writeMovieInfoSDCard(mDloadTaskInfo);
        }
        return ret;
    }

    /**
     * 域名列表
     */
    public List fetchTsDomain() {
        List domains = new ArrayList();
        String movieUrl = mDloadTaskInfo.getMovieUrl();
        Map tsDomainMap = M3U8ParallelDloader.with().getTsDomainMap();
        // Segment domains are looked up by the film URL's "type" parameter; a URL without one
        // gives an empty list.
        String type = UrlParse.urlParamForKey(movieUrl, "type");
        if (TextUtils.isEmpty(type)) {
            return domains;
        }
        List targetList = (List) tsDomainMap.get(type);
        if (targetList != null && targetList.size() != 0) {
            // The domains are copied into a new list, so callers can change the result without
            // touching the shared map.
            domains.addAll(targetList);
        }
        return domains;
    }

    /**
     * 修改下载域名
     */
    public boolean changeM3U8Domain() {
        // Returns false when the matcher has no other source for the current URL; otherwise the
        // host is switched and loading starts over at once.
        String movieUrl = mDloadTaskInfo.getMovieUrl();
        String domainUrl = matchM3U8.changeSourceUrl(movieUrl);
        if (StringUtils.isEmpty(domainUrl)) {
            return false;
        } else {
            dloadTaskHelper.changeMovieHost(mDloadTaskInfo, domainUrl);
            // The playlist task is rebuilt for the new host without refilling the matcher, so the
            // next failure moves on to the next domain.
            createM3U8DloadTask(M3U8ParallelDloader.getSingleton().getProxyCacheStrategy().getVideoUrl(domainUrl));
            loadM3U8();
            return true;
        }
    }

    /**
     * 重置重试测算
     */
    public void reset() {
        retryTimes = 0;
    }

    /***
     * 重置重试测算
     * @param movieUrl M3U8切换成新域名后的链接
     */
    public void reset(String movieUrl) {
        // The URL argument is ignored; only the retry counter is cleared.
        retryTimes = 0;
    }

    public boolean isTrueFinish() {
        return isTrueFinish;
    }

    public void setTrueFinish(boolean trueFinish) {
        isTrueFinish = trueFinish;
    }

    public static Builder toBuilder(String movieUlr) {
        return new Builder(movieUlr);
    }

    public static Builder toBuilder(DloadTaskInfo mDloadTaskInfo) {
        return new Builder(mDloadTaskInfo);
    }


    public static class Builder<E extends MovieInfo> {
        private DloadTaskInfo mDloadTaskInfo;
        private String movieUrl;
        private String originUrl;
        private MovieInfo movieInfo;
        private M3U8DloadListener m3U8DloadListener;

        public Builder(DloadTaskInfo mDloadTaskInfo) {
            this.mDloadTaskInfo = mDloadTaskInfo;
        }

        public Builder(String movieUrl) {
            this.movieUrl = movieUrl;
        }

        public Builder setMovieInfo(MovieInfo movieInfo) {
            this.movieInfo = movieInfo;
            return this;
        }

        public Builder setOriginUrl(String originUrl) {
            this.originUrl = originUrl;
            return this;
        }

        public Builder setM3U8DloadListener(M3U8DloadListener m3U8DloadListener) {
            this.m3U8DloadListener = m3U8DloadListener;
            return this;
        }

        /**
         * With a DloadTaskInfo, a non-empty type from movieUrl is copied into the segment info;
         * movieInfo is only applied to tasks built from a URL, while a non-empty originUrl and a
         * listener are applied in both cases.
         */
        public M3U8DloaderTask builder() {
            M3U8DloaderTask dloaderTask = null;
            if (mDloadTaskInfo != null) {
                String type = UrlParse.urlParamForKey(movieUrl, "type");
                if (StringUtils.isNotEmpty(type) && mDloadTaskInfo.getMovieDloadInfo() != null) {
                    mDloadTaskInfo.getMovieDloadInfo().setType(type);
                }
                dloaderTask = new M3U8DloaderTask(mDloadTaskInfo);
            } else {
                dloaderTask = new M3U8DloaderTask(movieUrl);
            }
            if (mDloadTaskInfo == null) {
                if (movieInfo != null) {
                    dloaderTask.mDloadTaskInfo.getMovieDloadInfo().setMovieInfo(movieInfo);
                }
            }
            if (StringUtils.isNotEmpty(originUrl)) {
                dloaderTask.mDloadTaskInfo.setOriginUrl(originUrl);
            }
            if (m3U8DloadListener != null) {
                dloaderTask.setM3U8DloadListener(m3U8DloadListener);
            }
            return dloaderTask;
        }
    }
}
