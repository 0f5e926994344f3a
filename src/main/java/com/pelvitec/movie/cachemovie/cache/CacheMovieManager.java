/*
 * Sets up the M3U8 download engine and ties the foreground service to download activity. The
 * singleton is created on first getInstance and registered on the EventBus, so its subscriber
 * methods react to network change tags by switching all tasks' states. init must run first to
 * supply the context and folder name. loadFile then configures the M3U8ParallelDloader singleton
 * and, on a worker thread, rescans saved tasks and applies the current network state. The listener
 * attached through addFServiceListener starts CacheForegroundService when a task starts
 * downloading and stops it after a 3-second delay once all tasks are finished; onDestroy
 * unregisters and stops it.
 */
package com.pelvitec.movie.cachemovie.cache;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import com.common.use.util.NetworkUtils;
import com.common.use.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.pelmetia.movie.download.M3U8DloaderTask;
import com.pelmetia.movie.download.M3U8ParallelDloader;
import com.pelmetia.movie.download.api.M3U8DloadListener;
import com.pelmetia.movie.download.api.TaskState;
import com.pelmetia.movie.download.data.DloadTaskInfo;
import com.pelmetia.movie.download.log.LogDownloadUtil;
import com.pelvitec.movie.commonservice.cache.bean.DownloadData;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.BizCallback;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class CacheMovieManager {

    /**
     * Created on the first getInstance call and kept for the process lifetime.
     */
    private static CacheMovieManager cacheMovieManager;
    private Context mContext;
    private BizCallback bizCallback;
    /**
     * Folder name under external storage, used by every path getter below; init replaces this
     * default with the brand name.
     */
    private String videoPath = "HLWDownload";
    /**
     * Non-null exactly while this class has started the service; startService and stopService use
     * it as their running flag.
     */
    private Intent fService = null;

    public static CacheMovieManager getInstance() {
        if (cacheMovieManager == null) {
            cacheMovieManager = new CacheMovieManager();
            // Registration happens with creation so the network subscribers work from the first
            // getInstance call; onDestroy undoes it.
            EventBus.getDefault().register(cacheMovieManager);
        }
        return cacheMovieManager;
    }

    public void init(Context context, String brandName) {
        mContext = context;
        videoPath = brandName;
    }

    public String getVideoCacheFolder() {
        // With videoPath "HLWDownload" this gives <external storage>/HLWDownload/video, the folder
        // loadFile sets as the downloader's root path.
        return Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator + videoPath + File.separator + "video";
    }

    public String getLVideoCacheFolder() {
        return Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator + videoPath + File.separator + "lvideo";
    }

    public String getVideoImgFolder() {
        return Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator + videoPath + File.separator + "img";
    }

    /**
     * loadFile passes videoPath here, so the no-media check covers the whole brand folder holding
     * video, lvideo and img.
     */
    public String getBrandPath(String brandSimpleName) {
        return Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator + brandSimpleName;
    }



    /**
     * 网络断开
     */
    @Subscriber(tag = "net_on_disconnected")
    public void noNetWorkDis(NetworkUtils.NetworkType networkType) {
        M3U8ParallelDloader.with().parallelQueueHelper().noNetworkAllTask();
    }

    /**
     * wifi连接
     */
    @Subscriber(tag = "net_wifi_connected")
    public void onNetWorkConWifi(NetworkUtils.NetworkType networkType) {
        M3U8ParallelDloader.with().parallelQueueHelper().pauseAllTask();
    }

    /**
     * 移动网络连接
     */
    @Subscriber(tag = "net_mobile_connected")
    public void onNetWorkConMobile(NetworkUtils.NetworkType networkType) {
        // On mobile data the choice depends on the downloader's Wi-Fi setting: tasks get
        // noNetworkNotWifi if Wi-Fi is required, otherwise the same pauseAllTask call as a Wi-Fi
        // connection.
        if (M3U8ParallelDloader.with().isWifiRequired()) {
            M3U8ParallelDloader.with().parallelQueueHelper().noNetworkNotWifi();
        } else {
            M3U8ParallelDloader.with().parallelQueueHelper().pauseAllTask();
        }
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(cacheMovieManager);
        if (fService != null) {
            // Uses the context from init, so init must have been called before onDestroy.
            mContext.stopService(fService);
            fService = null;
        }
    }
    public void addFServiceListener(M3U8DloaderTask m3U8DloaderTask) {
        m3U8DloaderTask.addM3U8DloadListener(m3U8DloadListener);
    }

    /**
     * One listener instance is shared by every task passed to addFServiceListener.
     */
    M3U8DloadListener m3U8DloadListener = new M3U8DloadListener() {
        @Override
        public void taskState(DloadTaskInfo info, int taskState) {
            if(taskState == TaskState.DOWNLOADING){
                startService();
            }
            // A single finished or deleted task only triggers a stop when the queue helper reports
            // every task finished.
            if((taskState == TaskState.FINISHED || taskState == TaskState.DELETED) &&
                    M3U8ParallelDloader.with().parallelQueueHelper().isAllFinish())
                stopService();
        }
    };
    private void startService(){
        // Repeated DOWNLOADING events return here, so the service is started once per run.
        if(fService!=null)return ;
        fService = new Intent(mContext,CacheForegroundService.class);
        // On 8.0+ startForegroundService is required for a background start, and
        // CacheForegroundService answers it with startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.startForegroundService(fService);
        }else{
            mContext.startService(fService);
        }
    }

    /**
     * True while a delayed stop thread is waiting, so further FINISHED or DELETED events in that
     * window do not spawn more threads.
     */
    public boolean stopServiceLock=false;
    private void stopService(){
        if(!stopServiceLock && fService!=null){
            stopServiceLock = true;
            new Thread(){
                @Override
                public void run() {
                    try {
                        // The wait plus the re-check keep the service alive if work resumes: a
                        // task finishes at 0 s, another starts at 1 s, and at 3 s isAllFinish is
                        // false, so the service keeps running.
                        Thread.sleep(3000);
                        if(fService!=null && M3U8ParallelDloader.with().parallelQueueHelper().isAllFinish()){
                            mContext.stopService(fService);
                            fService = null;
                        }
                        // Released on both the normal and the interrupted path so later stop
                        // requests can run.
                        stopServiceLock=false;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        stopServiceLock=false;
                    }

                }
            }.start();
        }

    }

    /**
     * Scans again when the last scan was refused for want of the storage permission (state 1), as
     * the start's scan is when the user allows it later; gives the scan state.
     */
    public int scanAgainIfRefused() {
        if (M3U8ParallelDloader.with().getScanLocalTaskState() == 1) {
            M3U8ParallelDloader.with().parallelQueueHelper().scanLocalMovieTask(new TypeToken<DloadTaskInfo<DownloadData>>() {
            }.getType());
        }
        // Returns the state after any rescan; the rescan here runs on the caller's thread, whereas
        // loadFile scans on a worker thread.
        return M3U8ParallelDloader.with().getScanLocalTaskState();
    }

    public void loadFile() {
        LogDownloadUtil.enable();
        try {
            // Default of 3 parallel downloads, overridden by the stored "cache_current_num"; "5"
            // gives 5, and a non-numeric value throws into the catch below and reaches onError.
            int maxCount = 3;
            String current = SessionManager.getDefault().getCommonCache("cache_current_num");
            if (StringUtils.isNotEmpty(current)) maxCount = Integer.parseInt(current);
            // The queue holds up to 30 tasks; the root path ends with a separator.
            M3U8ParallelDloader.setSingletonInstance(new M3U8ParallelDloader.Builder().setRootPath(getVideoCacheFolder() + File.separator)
                    .setMaxDownloadQueueCount(30)
                    .setMaxParallelRunningCount(maxCount)
                    .build());
            M3U8ParallelDloader.with().setCacheRootPath(getLVideoCacheFolder() + File.separator);

            // The surrounding catch only covers setup; a failure inside this thread does not reach
            // bizCallback.onError.
            new Thread() {
                @Override
                public void run() {
                    //不让各厂商的系统扫描媒体文件
                    M3U8ParallelDloader.with().checkNoMediaScan(getBrandPath(videoPath));
                    long startTime = System.currentTimeMillis();
                    Timber.tag( "DDD").i("start scan movie");
                    // TypeToken supplies the full generic type DloadTaskInfo<DownloadData> for
                    // reading saved task info, which a plain class literal cannot express.
                    Type simpleT = new TypeToken<DloadTaskInfo<DownloadData>>() {
                    }.getType();
                    int scanStatus = M3U8ParallelDloader.with().parallelQueueHelper().scanLocalMovieTask(simpleT);
                    long endTime = System.currentTimeMillis();
                    Timber.tag( "DDD").i("download scanStatus:" + scanStatus + ", cast time:" + (endTime - startTime));
                    //检测当前网络情况，如果都不可以就全部暂停
                    if (!NetworkUtils.isConnected()) {
                        M3U8ParallelDloader.with().parallelQueueHelper().noNetworkAllTask();
                    } else {
                        //网络是否支持
                        boolean netWorkOk = NetworkUtils.isWifiNet();
                        // On a non-Wi-Fi connection tasks are changed only when Wi-Fi is required;
                        // otherwise they stay as the scan left them.
                        if (!netWorkOk && M3U8ParallelDloader.with().isWifiRequired()) {
                            M3U8ParallelDloader.with().parallelQueueHelper().noNetworkNotWifi();
                        }
                    }
                    List<M3U8DloaderTask> mM3u8DloadTasks = M3U8ParallelDloader.with().queryAllTask();
                    for (M3U8DloaderTask i : mM3u8DloadTasks) {
                        Timber.tag( "DDD").i("task:" + i.getmDloadTaskInfo().toString());
                    }


                    // Fires on the worker thread after scanning and network handling, before temp
                    // cleanup.
                    if (bizCallback != null) bizCallback.onSuccess();
                    // Only logs the count when more than 10 tasks are stored.
                    if (M3U8ParallelDloader.with().queryAllTask().size() > 10) {
                        LogDownloadUtil.i("There are " + M3U8ParallelDloader.with().queryAllTask().size() + " videos on the phone . \n ");
                    }
                    M3U8ParallelDloader.with().parallelQueueHelper().cleanLocalTemp();
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
            if (bizCallback != null) bizCallback.onError();
        }
    }

}
