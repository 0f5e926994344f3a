/*
 * Manages HLS (m3u8) download tasks through one process-wide instance that holds a list of
 * M3U8DloaderTask objects and limits how many count as running at once. addTask passes each task
 * through enqueueTask's checks; only on result 1 does it write the movie info and load the
 * playlist. processCallWait, processCallAndPauseAnotherRunning and processCallToPlaying use
 * hasRunProcess and ParallelQueueHelper queries to pick which task to start, pause or move to
 * state 3. The task list is changed only inside synchronized methods. The instance comes from
 * with(), built with Builder defaults, or is swapped in by setSingletonInstance.
 */
package com.pelmetia.movie.download;

import android.util.ArrayMap;

import com.common.use.util.FileUtils;
import com.common.use.util.PathUtils;
import com.common.use.util.StringUtils;
import com.liulishuo.okdownload.core.Util;
import com.pelmetia.movie.download.api.SDCardSpaceCheck;
import com.pelmetia.movie.download.de.ProxyCacheStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class M3U8ParallelDloader {
    /**
     * Has zero core threads and no thread limit; with a SynchronousQueue each submitted runnable
     * goes to an idle thread or a new one, and idle threads end after 30 seconds.
     */
    private static final Executor PARALLEL_EXECUTOR = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
            30L, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>(),
            Util.threadFactory("M3U8ParallelDloader Parallel", false));

    private int maxParallelRunningCount = 3;//最大同时运行数
    private int maxDownloadQueueCount = 30;//未完成任务数达到此值时，不再加入新的任务

    private Integer minIntervalMillisCallbackProcess = 1000;//最短回调进度间隔

    private String rootPath;
    private String cacheRootPath;

    private boolean wifiRequired = false;//默认不限制

    private int scanLocalTaskState = 0;

    /**
     * initDomain replaces these maps only when given a non-empty map, and the getters recreate
     * them as HashMap if they are ever null.
     */
    private Map mVideoDomainMap = new ArrayMap();
    private Map mTsDomainMap = new ArrayMap();

    private ProxyCacheStrategy proxyCacheStrategy;

    /**
     * Raw list whose elements are cast to M3U8DloaderTask when read, so only that type may be
     * added; runningAsyncSize counts running tasks from it.
     */
    private List asyncM3u8Tasks = new ArrayList();
    private ParallelQueueHelper mParallelQueueHelper = new ParallelQueueHelper();
    private SDCardSpaceCheck mSDCardSpaceCheck = new SDCardSpaceCheck();

    private static M3U8ParallelDloader singleton;

    private M3U8ParallelDloader() {
    }

    /**
     * Returns null until with() or setSingletonInstance has run, unlike with(), which creates the
     * instance on first use.
     */
    public static M3U8ParallelDloader getSingleton() {
        return singleton;
    }

    public static M3U8ParallelDloader with() {
        // Locking on the class makes concurrent first calls share one built instance.
        synchronized (M3U8ParallelDloader.class) {
            if (singleton == null) {
                singleton = new M3U8ParallelDloader.Builder().build();
            }
        }
        return singleton;
    }

    /**
     * Without this call, getProxyCacheStrategy falls back to a strategy with an empty path and
     * zero counts.
     */
    public void initParam(String cacheDiskPath, int cacheMinCountNum, int cacheMaxCountNum) {
        proxyCacheStrategy = new ProxyCacheStrategy(cacheDiskPath, cacheMinCountNum, cacheMaxCountNum);
    }

    /**
     * A null or empty argument keeps the current map; a non-empty one replaces the whole content
     * instead of merging into it.
     */
    public void initDomain(Map videoDomainMap, Map tsDomainMap) {
        if (videoDomainMap != null && videoDomainMap.size() != 0) {
            mVideoDomainMap.clear();
            mVideoDomainMap.putAll(videoDomainMap);
        }
        if (tsDomainMap != null && tsDomainMap.size() != 0) {
            mTsDomainMap.clear();
            mTsDomainMap.putAll(tsDomainMap);
        }
    }

    public ProxyCacheStrategy getProxyCacheStrategy() {
        if (proxyCacheStrategy == null) {
            proxyCacheStrategy = new ProxyCacheStrategy("", 0, 0);
        }
        return proxyCacheStrategy;
    }

    public static void setSingletonInstance(M3U8ParallelDloader singletonInstance) {
        synchronized (M3U8ParallelDloader.class) {
            if (singletonInstance == null) {
                throw new IllegalArgumentException("M3U8ParallelDloader must not be null.");
            }
            // An existing strategy overrides any the new instance already had, so cache settings
            // from initParam survive the swap.
            if (M3U8ParallelDloader.singleton != null) {
                if (M3U8ParallelDloader.singleton.proxyCacheStrategy != null) {
                    singletonInstance.proxyCacheStrategy = M3U8ParallelDloader.singleton.proxyCacheStrategy;
                }

            }
            M3U8ParallelDloader.singleton = singletonInstance;
        }
    }

    /**
     * Counts tasks in download state 3 or 8; for states 3, 8 and 1 the result is 2.
     */
    private int runningAsyncSize() {
        if (asyncM3u8Tasks.size() == 0) {
            return 0;
        }
        int loadingSize = 0;
        for (M3U8DloaderTask m3u8DloaderTask : (List<M3U8DloaderTask>) asyncM3u8Tasks) {
            if (m3u8DloaderTask.getmDloadTaskInfo().getDownState() == 3 ||
                    m3u8DloaderTask.getmDloadTaskInfo().getDownState() == 8)
                loadingSize++;
        }
        return loadingSize;
    }

    /**
     * 有空闲运行位置时 开启排序最前的等待任务
     */
    public synchronized void processCallWait() {
        // Does nothing when the list is empty or every running slot is taken.
        if (!hasRunProcess())
            return;

        M3U8DloaderTask tmpWaitTask = mParallelQueueHelper.querySortTopWaitTask();
        if (tmpWaitTask == null)
            return;

        tmpWaitTask.start();
    }


    /**
     * 切换 暂停其他下载中任务
     */
    public synchronized void processCallAndPauseAnotherRunning(M3U8DloaderTask m3U8DloaderTask) {
        if (m3U8DloaderTask == null)
            return;

        // Only when all slots are full (or the list is empty) is the top downloading task paused;
        // otherwise the given task restarts alongside the others.
        if (!hasRunProcess()) {
            M3U8DloaderTask tmpDownloadingTask = parallelQueueHelper().querySortTopDownloadingTask();
            if (tmpDownloadingTask != null)
                tmpDownloadingTask.pause();
        }
        m3U8DloaderTask.restart();
    }


    public synchronized void processCallToPlaying() {
        M3U8DloaderTask tmpTask = parallelQueueHelper().querySortTopPlaying();
        if (tmpTask == null)
            return;
        // State 3 is counted by runningAsyncSize, and this change is made without asking
        // hasRunProcess for a free slot.
        tmpTask.changeTaskState(3);

    }

    /**
     * 队列中是否还允许存在正在下载的任务。
     */
    public synchronized boolean hasRunProcess() {
        // With no tasks this returns false, so processCallWait does nothing and
        // processCallAndPauseAnotherRunning takes its pause branch.
        if (asyncM3u8Tasks.isEmpty())//没有任务
            return false;

        // With the limit at 3, two running tasks give true and three give false.
        return runningAsyncSize() < maxParallelRunningCount;
    }

    /**
     * 获取当前的所有任务
     */
    public List queryAllTask() {
        // Returns a copy so callers can iterate without the lock; the task objects themselves are
        // still shared.
        List tmpVideos = new ArrayList();
        tmpVideos.addAll(asyncM3u8Tasks);
        return tmpVideos;
    }

    /**
     * 加入一个下载任务 入队成功后写入影片信息并加载m3u8
     */
    public synchronized int addTask(M3U8DloaderTask m3U8DloaderTask) {
        // Result is enqueueTask's status code, returned unchanged to the caller.
        int queueStatus = enqueueTask(m3U8DloaderTask);
        int result = queueStatus;//入队列的结果
        if (queueStatus != 1)
            return result;

        //更新数据并启动一个任务
        m3U8DloaderTask.dloadTaskHelper().writeMovieInfoSDCard(m3U8DloaderTask.getmDloadTaskInfo());
        m3U8DloaderTask.loadM3U8();
        return result;
    }

    /**
     * Skips every enqueueTask check, including the queue limit and the duplicate test.
     */
    public synchronized void addLocalTask(M3U8DloaderTask m3U8DloaderTask) {
        if (m3U8DloaderTask == null)
            return;
        asyncM3u8Tasks.add(m3U8DloaderTask);
    }

    /**
     * Returns 1 when added, 2 for a null task, info or helper, 3 without permission, 4 without
     * space, 5 for a duplicate, 6 when the queue is full. The queue limit is tested before the
     * info check, so with 30 unfinished tasks and the default limit of 30, even a task with null
     * info gets 6.
     */
    public synchronized int enqueueTask(M3U8DloaderTask m3U8DloaderTask) {//对任务执行校验 并入队列
        if (m3U8DloaderTask == null)
            return 2;

        List<M3U8DloaderTask> downLoadList = mParallelQueueHelper.queryNotCompleteTask();

        if (downLoadList.size() >= maxDownloadQueueCount) {
            return 6;
        }

        if (m3U8DloaderTask.getmDloadTaskInfo() == null) {
            return 2;
        }

        if (m3U8DloaderTask.dloadTaskHelper() == null) {
            return 2;
        }

        if (!mParallelQueueHelper.checkPermission()) {//检测权限
            return 3;
        }

        if (!mParallelQueueHelper.checkSpace()) {
            return 4;
        }

        // The task joins the list only after every earlier check has passed.
        if (mParallelQueueHelper.existsTask(m3U8DloaderTask))//任务是否存在
            return 5;
        else
            asyncM3u8Tasks.add(m3U8DloaderTask);

        return 1;
    }

    public synchronized void deleteTaskById(String taskId) {
        if (StringUtils.isEmpty(taskId))
            return;
        // Removing through the iterator avoids a ConcurrentModificationException; only the first
        // case-insensitive id match is removed and then deleted, and an empty id returns at once.
        Iterator it = asyncM3u8Tasks.iterator();
        while (it.hasNext()) {
            M3U8DloaderTask m3U8DloaderTask = (M3U8DloaderTask) it.next();
            if (StringUtils.equalsIgnoreCase(m3U8DloaderTask.getId(), taskId)) {
                it.remove();
                m3U8DloaderTask.delete();
                break;
            }

        }
    }

    public void startSpaceCheck() {
        // Goes through with(), so it checks the singleton's checker even when called on another
        // instance.
        M3U8ParallelDloader.with().sdcardSpaceCheck().check();
    }

    /**
     * A lower limit takes effect at the next hasRunProcess call; already running tasks are not
     * paused.
     */
    public void setMaxParallelRunningCount(int maxParallelRunningCount) {
        this.maxParallelRunningCount = maxParallelRunningCount;
    }

    public String getRootPath() {
        return rootPath;
    }

    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }

    public String getCacheRootPath() {
        return cacheRootPath;
    }

    public void setCacheRootPath(String cacheRootPath) {
        this.cacheRootPath = cacheRootPath;
    }

    public void setMinIntervalMillisCallbackProcess(Integer minIntervalMillisCallbackProcess) {
        this.minIntervalMillisCallbackProcess = minIntervalMillisCallbackProcess;
    }

    public Integer getMinIntervalMillisCallbackProcess() {
        return minIntervalMillisCallbackProcess;
    }

    /**
     * A .nomedia file tells the Android media scanner to skip this directory.
     */
    public void checkNoMediaScan(String path) {
        File nomediaFile = new File(path, ".nomedia");
        FileUtils.createOrExistsFile(nomediaFile);
    }

    public SDCardSpaceCheck sdcardSpaceCheck() {
        return mSDCardSpaceCheck;
    }

    public ParallelQueueHelper parallelQueueHelper() {
        return mParallelQueueHelper;
    }

    public boolean isWifiRequired() {
        return wifiRequired;
    }

    public void setWifiRequired(boolean wifiRequired) {
        // Repeating the current value returns early, so the helper is told only about real
        // changes.
        if (this.wifiRequired == wifiRequired)
            return;

        this.wifiRequired = wifiRequired;
        mParallelQueueHelper.changeWifiRequiredState(wifiRequired);
    }

    public int getScanLocalTaskState() {
        return scanLocalTaskState;
    }

    public void setScanLocalTaskState(int scanLocalTaskState) {
        this.scanLocalTaskState = scanLocalTaskState;
    }

    public void setMaxDownloadQueueCount(int maxDownloadQueueCount) {
        this.maxDownloadQueueCount = maxDownloadQueueCount;
    }

    public Map getVideoDomainMap() {
        if (mVideoDomainMap == null)
            mVideoDomainMap = new HashMap();

        return mVideoDomainMap;
    }

    public Map getTsDomainMap() {
        if (mTsDomainMap == null)
            mTsDomainMap = new HashMap();

        return mTsDomainMap;
    }

    /**
     * Has no setters for the callback interval or Wi-Fi flag, so build always passes their
     * defaults, 1000 and false.
     */
    public static class Builder {
        private int maxParallelRunningCount = 3;
        private int maxDownloadQueueCount = 30;
        private String rootPath;
        private Integer minIntervalMillisCallbackProcess = 1000;
        private boolean wifiRequired = false;

        public Builder setMaxParallelRunningCount(int maxParallelRunningCount) {
            this.maxParallelRunningCount = maxParallelRunningCount;
            return this;
        }

        public Builder setRootPath(String rootPath) {
            this.rootPath = rootPath;
            return this;
        }

        public Builder setMaxDownloadQueueCount(int maxDownloadQueueCount) {
            this.maxDownloadQueueCount = maxDownloadQueueCount;
            return this;
        }

        public M3U8ParallelDloader build() {
            if (StringUtils.isEmpty(rootPath)) {
                // An empty path becomes the external storage path plus hlw-m3u8-dloader and a
                // trailing separator, and the cache root below gets the same value.
                this.rootPath = PathUtils.getExternalStoragePath() + File.separator + "hlw-m3u8-dloader" + File.separator;
            }
            M3U8ParallelDloader m3U8NDloader = new M3U8ParallelDloader();
            if (minIntervalMillisCallbackProcess != null)
                m3U8NDloader.setMinIntervalMillisCallbackProcess(minIntervalMillisCallbackProcess);
            m3U8NDloader.setRootPath(rootPath);
            m3U8NDloader.setMaxDownloadQueueCount(maxDownloadQueueCount);

            m3U8NDloader.setCacheRootPath(rootPath);
            // The new instance already holds false, so with the default this returns early and the
            // queue helper is not notified.
            m3U8NDloader.setWifiRequired(wifiRequired);
            m3U8NDloader.setMaxParallelRunningCount(maxParallelRunningCount);
            return m3U8NDloader;
        }
    }


}
