/*
 * Tracks video downloads in three maps keyed by DownloadData id: queued items in downloadingMap,
 * finished items in downloadedMap, and M3u8Down tasks in mDownTasks. Task callbacks through
 * dListener move items between the maps, adjust doingCount, and call autoStartNext. That method
 * starts one state-0 item while doingCount is below DOWNLOAD_PROCESS_NUM and free space exceeds
 * ROM_MIN_TIPS megabytes. EventBus tags for network, token and orientation changes rewrite item
 * states, and changes are broadcast as tagged posts. DownloadService starts with each task and
 * stops three seconds after the queue empties, unless a new start interrupts the pending stop.
 */
package com.pelvitec.movie.cachemovie.m3u8download;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.common.use.util.NetworkUtils;
import com.common.use.util.SDCardUtils;
import com.common.use.util.SizeUtils;
import com.common.use.util.StringUtils;
import com.common.use.util.Utils;
import com.pelvitec.movie.cachemovie.mvp.model.entity.DownloadListener;
import com.pelvitec.movie.cachemovie.mvp.model.entity.event.DownloadDataEvent;
import com.pelvitec.movie.cachemovie.util.Md5Util;
import com.pelvitec.movie.commonservice.cache.bean.DownloadData;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Deprecated
public class M3u8DownManager {

    /*
    * 下载管理的类
    * */

    private Context mContext;

    boolean isLoad = false;

    public int sleepValue = 4;

    /*设置并行同时下载数量*/
    private static int DOWNLOAD_PROCESS_NUM = 1;

    /**
     * Created lazily by getM3u8DownManager.
     */
    private static M3u8DownManager m3u8DownManager;

    /**
     * 每隔一定次数检测SD空间是否充足
     */
    private static int ROM_CHECK_RATE = 10;
    /**
     * Starts at ROM_CHECK_RATE, so the first onUpdate raises it to 11 and checks space at once.
     * After the reset to 0, the next check comes on the 11th update.
     */
    private static int romCheckTimes = ROM_CHECK_RATE;
    /**
     * SD空间警戒值，当容量低于此值就暂停下载
     */
    private static int ROM_MIN_TIPS = 1024;

    public M3u8DownManager() {
        mContext = Utils.getApp();
    }

    public static M3u8DownManager getM3u8DownManager() {
        if (m3u8DownManager == null) {
            m3u8DownManager = new M3u8DownManager();
            EventBus.getDefault().register(m3u8DownManager);
        }
        return m3u8DownManager;
    }

    private Map downloadingMap = new HashMap();  //id和数据对应
    private Map downloadedMap = new HashMap();

    /**
     * Holds one M3u8Down per id; start reuses it, so a task that was paused resumes on the same
     * object.
     */
    private Map mDownTasks = new HashMap();

    /*下载中的数量*/
    private int doingCount = 0;

    /**
     * Available SD bytes are converted to megabytes and must exceed 1024. For example, 1500 MB
     * passes, while exactly 1024 MB fails and triggers noSpaceChangeState.
     */
    public boolean isEnoughSpace() {
        return SizeUtils.Byte2MByte(SDCardUtils.getSDAvailableSize()) > ROM_MIN_TIPS;
    }

    /**
     * Pauses running items through their tasks and moves every queued item to state 7. doingCount
     * is zeroed directly because no item is left in state 1 to release a slot.
     */
    public void onNetworkDisconnectedChangeState() {

        for (Object down : downloadingMap.values()) {
            DownloadData data = (DownloadData) down;
            if (data.getDownloadState() == 1) {
                pause(data);
            }
            ((DownloadData) downloadingMap.get(data.getId())).setDownloadState(7);
        }
        doingCount = 0;
        onRefreshAllEventBus();
    }

    /**
     * Puts every queued item back to state 2 but starts none of them.
     */
    public void onNetworkConnectedChangeState() {

        for (Object down : downloadingMap.values()) {
            DownloadData data = (DownloadData) down;
            ((DownloadData) downloadingMap.get(data.getId())).setDownloadState(2);
        }
        onRefreshAllEventBus();
    }

    /**
     * 确保不会触发多次
     */
    public boolean stopServiceLock = false;

    /**
     * Pending delayed-stop thread from stopFileService; startFileService interrupts it.
     */
    private Thread stopServiceThread;

    DownloadListener dListener = new DownloadListener() {

        @Override
        public void onStart(String downId) {
            //开始下载
            if (downloadingMap.containsKey(downId)) {
                // An item already in state 10 is not counted again; onFailed releases a slot for
                // both state 1 and state 10.
                if (((DownloadData) downloadingMap.get(downId)).getDownloadState() != 10) {
                    doingCount++;
                }
                ((DownloadData) downloadingMap.get(downId)).setDownloadState(1);
                //数据
                onUpdateEventBus((DownloadData) downloadingMap.get(downId));

            }
        }

        @Override
        public void onUpdate(DownloadData d) {

            // Only ids still queued are replaced, so an update for a deleted download does not
            // re-add it, though the event is still posted.
            if (downloadingMap.containsKey(d.getId())) {
                downloadingMap.put(d.getId(), d);
            }
            onUpdateEventBus(d);

            //检测内部空间
            romCheckTimes++;
            // Checks space once every 11 updates rather than on each one.
            if (romCheckTimes > ROM_CHECK_RATE) {
                romCheckTimes = 0;
                if (!isEnoughSpace()) {
                    noSpaceChangeState();
                }
            }
        }

        @Override
        public void onFinished(DownloadData d) {
            // The task is dropped first, so a later start for the same id builds a new M3u8Down.
            if (mDownTasks.containsKey(d.getId())) {
                mDownTasks.remove(d.getId());
            }
            // Only an item still in downloadingMap is moved and releases a slot, so a repeated
            // onFinished for the same id decrements doingCount once.
            if (downloadingMap.containsKey(d.getId())) {
                doingCount--;
                d.setFinish(true);
                downloadedMap.put(d.getId(), d);  //转存到已完成
                downloadingMap.remove(d.getId());
                onFinishedEventBus(d);                  //回调显示更改
                //自动执行等待中的任务
                autoStartNext();

            }
            // Runs even when the id was unknown, so the service stops whenever nothing is queued.
            if (downloadingMap.size() <= 0 ) {
                stopFileService();
            }
        }

        //参数err是错误信息
        @Override
        public void onFailed(String downId, int err) {

            if (downloadingMap.containsKey(downId)) {
                // Only states 1 and 10 hold a slot; a failure reported for an item in any other
                // state leaves the count and state unchanged.
                if (((DownloadData) downloadingMap.get(downId)).getDownloadState() == 1 ||
                        ((DownloadData) downloadingMap.get(downId)).getDownloadState() == 10) {
                    doingCount--;
                    ((DownloadData) downloadingMap.get(downId)).setDownloadState(3);
                    //数据
                    onUpdateEventBus((DownloadData) downloadingMap.get(downId));
                    //自动执行等待中的任务
                    autoStartNext();
                }
            }
            if (downloadingMap.size() <= 0) {
                stopFileService();
            }
        }

        @Override
        public void onPause(DownloadData d) {
            // Only a running item (state 1) gives back its slot and moves to state 2.
            if (downloadingMap.containsKey(d.getId())) {
                if (((DownloadData) downloadingMap.get(d.getId())).getDownloadState() == 1) {
                    doingCount--;
                    ((DownloadData) downloadingMap.get(d.getId())).setDownloadState(2);
                    //数据
                    onUpdateEventBus((DownloadData) downloadingMap.get(d.getId()));
                    //自动执行等待中的任务
                    autoStartNext();

                }
            }
        }

        // autoStartNext does nothing while doingCount is at the limit, so this only fills a free
        // slot.
        @Override
        public void onM3u8DownFinished(String id, boolean isSuc) {
            //自动执行等待中的任务
            autoStartNext();
        }
    };


    /**
     * Each download has a subdirectory here, named by an MD5 of its URL, holding an info file and
     * the media file.
     */
    public static String getVideoCacheFolder() {
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "HLWDownload" + File.separator + "video";
        return dir;
    }

    private void start(DownloadData d) {
        M3u8Down down;
        // The existing task is reused when present, so restarting an item continues its task
        // instead of creating a second one.
        if (mDownTasks.containsKey(d.getId())) {
            down = (M3u8Down) mDownTasks.get(d.getId());
        } else {
            down = new M3u8Down(d, dListener);
            mDownTasks.put(d.getId(), down);
        }
        try {
            if (false) {
                throw (IOException) null;
            }

            // The service is started before the task so it is running while the download proceeds.
            startFileService();
            down.start();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Removes the item from both maps. If a task exists, the task deletes itself; otherwise the
     * cache folder derived from the URL is removed here. Only a state-1 item releases its slot and
     * lets the next queued item start.
     */
    public void delete(DownloadData d) {
        if (d==null){
            return;
        }
        if (downloadedMap.containsKey(d.getId())) {
            downloadedMap.remove(d.getId());
        }
        if (downloadingMap.containsKey(d.getId())) {
            downloadingMap.remove(d.getId());
        }
        if (mDownTasks.containsKey(d.getId())) {
            ((M3u8Down) mDownTasks.get(d.getId())).delete();
            mDownTasks.remove(d.getId());
            //计数更改即注销加载线程
            if (d.getDownloadState() == 1) {
                doingCount--;
                autoStartNext();
            }

        } else {
            fileDelete(d.getVideoUrl());
        }
        onDeleteEventBus(d);

        // Checked against mDownTasks rather than downloadingMap, so the service keeps running
        // while any task object remains.
        if (mDownTasks.size() <= 0 ) {
            stopFileService();
        }

        // A delete may free enough space, so items held in state 8 go back to state 2.
        if (isEnoughSpace()) {
            spaceChangeState();
        }

    }

    /**
     * Ids without a task are ignored; no state changes here.
     */
    private void pause(DownloadData d) {
        if (mDownTasks.containsKey(d.getId())) {
            ((M3u8Down) mDownTasks.get(d.getId())).pause();
        }
    }

    /**
     * HashMap iteration order is not insertion order, so the state-0 item that starts is not
     * necessarily the oldest one added.
     */
    private void autoStartNext() {

        if (doingCount < DOWNLOAD_PROCESS_NUM && isEnoughSpace()) {
            for (Object down : downloadingMap.values()) {
                DownloadData data = (DownloadData) down;
                if (data.getDownloadState() == 0) {
                    start(data);
                    break;
                }
            }
        }
    }


    /**
     * On a token change, running items are paused through their tasks, and waiting items are set
     * to state 2 so autoStartNext no longer picks them.
     */
    private void stopAll() {
        for (Object down : downloadingMap.values()) {
            DownloadData data = (DownloadData) down;
            if (data.getDownloadState() == 1) {
                pause(data);
            } else if (data.getDownloadState() == 0) {
                data.setDownloadState(2);
            }
        }
    }


    /**
     * Same pattern as the disconnect handler, but with state 8, which spaceChangeState later looks
     * for.
     */
    private void noSpaceChangeState() {

        for (Object down : downloadingMap.values()) {
            DownloadData data = (DownloadData) down;
            if (data.getDownloadState() == 1) {
                pause(data);
            }
            ((DownloadData) downloadingMap.get(data.getId())).setDownloadState(8);
        }
        doingCount = 0;
        onRefreshAllEventBus();
    }

    /**
     * Only items in state 8 change, and one refresh event is posted only if at least one changed.
     */
    private void spaceChangeState() {

        boolean isChange = false;

        for (Object down : downloadingMap.values()) {
            DownloadData data = (DownloadData) down;
            if (data.getDownloadState() == 8) {
                ((DownloadData) downloadingMap.get(data.getId())).setDownloadState(2);
                isChange = true;
            }
        }

        if (isChange) {
            onRefreshAllEventBus();
        }
    }

    /**
     * 将以带参数url命名的缓存目录和文件改为以去掉参数的url命名
     */
    final void revisesDownLoadData(File file, DownloadInfo info) {

        String url = info.getDownloadData().getVideoUrl();

        if (StringUtils.isNotEmpty(url)) {

            int end = url.lastIndexOf("?");

            // Runs only when the URL has a query after position 0 and the folder is still named
            // after the full URL, so already-renamed folders are skipped.
            if (end > 0 && file.getName().equals(Md5Util.getMd5(url))){

                String parent = getVideoCacheFolder() + File.separator;

                // 标准化url
                String fileUrl = url.substring(0, end);
                String fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
                String readName = fileName + "?" + url.substring(end + 1);

                File sub = new File(file, File.separator + readName);
                if(sub.exists() && sub.isFile()) {
                    // The file is renamed while still inside the old folder, before the folder
                    // itself moves.
                    sub.renameTo(new File(file.getPath() + File.separator + fileName));  //重命名文件
                }

                file.renameTo(new File(parent + Md5Util.getMd5(fileUrl)));  //重命名目录

                parent = parent + Md5Util.getMd5(fileUrl) + File.separator;

                info.setLocalUrl(parent + "info", parent + fileName);

            }
        } else {
            // With an empty URL the folder is left as it is, and only the title is logged.
            Log.e("xxxx","" + info.getDownloadData().getVideoTitle());
        }
    }

    /* 准备数据 */
    final void loadDownFile(List list){

        // The raw list is treated as DownloadData elements; LoadDownFilesThread only adds
        // DownloadData.
        List<DownloadData> downloadItems = list;

        for (DownloadData d : downloadItems) {

            if (StringUtils.isEmpty(d.getId())) {

                // An item without an id is deleted. Having no task, it goes through fileDelete by
                // its URL and is never put in either map.
                M3u8DownManager.this.delete(d);
                continue;
            }

            if (d.isFinish()) {
                downloadedMap.put(d.getId(), d);
            } else {
                //状态改为暂停，不是等待
                if (null != d.getVideoUrl()) {
                    // Unfinished items with a null URL are skipped and stay out of both maps.
                    d.setDownloadState(2);
                    downloadingMap.put(d.getId(), d);
                }
            }
        }
    }


    private void fileDelete(String url) {

        // An empty or null URL deletes nothing.
        if (StringUtils.isNotEmpty(url)) {
            String md5Key = Md5Util.getMd5Key(url);
            String pathKey = getVideoCacheFolder() + File.separator + md5Key;
            final File file = new File(pathKey);
            _delete(file);
        }
    }

    /**
     * Recurses into subdirectories first, because File.delete does not remove a non-empty
     * directory.
     */
    final void _delete(File file) {
        if (!file.exists()) {
            return;
        }

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        _delete(files[i]);
                    } else {
                        files[i].delete();
                    }
                }
            }
        }
        file.delete();
    }

    /*--------------------------开启关闭服务------------------------*/

    private void startFileService(){
        // Interrupting a pending stop makes its thread take the catch path, clear stopServiceLock,
        // and skip stopService.
        if (stopServiceThread != null) {
            stopServiceThread.interrupt();
        }
        Intent intent = new Intent(mContext, DownloadService.class);
        // From API 26 the service is started with startForegroundService; earlier versions use
        // startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.startForegroundService(intent);
        } else {
            mContext.startService(intent);
        }
    }

    private void stopFileService(){
        // The lock keeps at most one delayed stop pending; it is cleared after the stop runs or is
        // interrupted.
        if(stopServiceLock){
            return;
        }
        stopServiceLock = true;
        stopServiceThread = new Thread(){

            @Override
            public void run() {
                try {
                    // The 3000 ms delay gives a new start the chance to cancel the stop.
                    Thread.sleep(3000);
                    Intent intent = new Intent(mContext, DownloadService.class);
                    mContext.stopService(intent);
                    stopServiceLock = false;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    stopServiceLock = false;
                }
            }
        };
        stopServiceThread.start();
    }

    @Subscriber(tag = "net_on_disconnected")
    public void noNetWorkDis(NetworkUtils.NetworkType type) {
        // Network loss pauses and marks all queued items.
        onNetworkDisconnectedChangeState();
    }

    @Subscriber(tag = "net_on_connected")
    public void onNetWorkCon(NetworkUtils.NetworkType type) {
        onNetworkConnectedChangeState();
    }

    @Subscriber(tag = "account_change_token_isnot_use")
    public void onTokenChange(int type) {
        // A token change halts running and waiting downloads without deleting them.
        stopAll();
    }

    public void onUpdateEventBus(DownloadData data){
        DownloadDataEvent d = new DownloadDataEvent(data);
        // Each post wraps the item in a DownloadDataEvent under its own tag, which subscribers
        // filter on.
        EventBus.getDefault().post(d, "down_update");
    }

    public void onFinishedEventBus(DownloadData data){
        DownloadDataEvent d = new DownloadDataEvent(data);
        EventBus.getDefault().post(d, "down_finish");
    }

    public void onRefreshAllEventBus(){
        // Carries an empty payload; listeners only need the tag to reload everything.
        EventBus.getDefault().post("", "down_refresh_all");
    }

    public void onDeleteEventBus(DownloadData data){
        DownloadDataEvent d = new DownloadDataEvent(data);
        EventBus.getDefault().post(d, "down_delete");
    }

    @Subscriber(tag = "REQUEST_ORIENTATION_PORTRAIT")
    public void requestPori(String path){
        // Restarts only the first state-10 item found, and only while doingCount is above zero;
        // its onStart then does not count it again.
        for (Object down : downloadingMap.values()) {
            DownloadData data = (DownloadData) down;
            if (data.getDownloadState() == 10 && doingCount > 0) {
                start(data);
                break;
            }
        }
    }
}
