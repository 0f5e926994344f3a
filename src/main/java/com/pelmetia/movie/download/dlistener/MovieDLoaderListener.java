/*
 * Tracks one movie task's batch of segment downloads. Each finished segment is counted into the
 * task info and saved to the SD card, and a failed one has its file and breakpoint removed. A
 * cancel pauses the task when its state is 3 or 8. When the whole queue ends, the final state is
 * worked out and the SD card space check is released if no task is still downloading. The task is
 * then finished, reset or marked failed, and except when offline the parallel downloader is
 * signalled with processCallWait.
 */
package com.pelmetia.movie.download.dlistener;

import android.util.Log;

import com.common.use.util.NetworkUtils;
import com.liulishuo.okdownload.DownloadContext;
import com.liulishuo.okdownload.DownloadContextListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.pelmetia.movie.download.M3U8DloaderTask;
import com.pelmetia.movie.download.M3U8ParallelDloader;
import com.pelmetia.movie.download.data.DloadTaskHelper;
import com.pelmetia.movie.download.data.DloadTaskInfo;

import java.io.File;

public class MovieDLoaderListener implements DownloadContextListener {

    private DloadTaskHelper mDloadTaskHelper;
    private DloadTaskInfo mDloadTaskInfo;
    private M3U8DloaderTask eM3U8DloaderTask;

    public MovieDLoaderListener(M3U8DloaderTask eM3U8DloaderTask, DloadTaskHelper mDloadTaskHelper){
        this.eM3U8DloaderTask = eM3U8DloaderTask;
        this.mDloadTaskHelper = mDloadTaskHelper;
        // Cached at construction; success counting and the SD card saves use this object.
        mDloadTaskInfo = eM3U8DloaderTask.getmDloadTaskInfo();
    }

    @Override
    public void taskEnd(DownloadContext context, DownloadTask task, EndCause cause, Exception realCause, int remainCount) {
        switch (cause){
            // 单个切片下载成功
            case LAST_COMPLETED:
            case COMPLETED:
                singleTsDownloadSuccess(task);
                break;
            case CANCELED:
                // 由于停止请求而没有错误地停止
                singleTsDownloadCancel();
                break;
            default:
                // Any other end cause is treated as a failure and cleaned up.
                singleTsDownloadError(task, realCause);
                break;
        }
    }

    private void singleTsDownloadSuccess(DownloadTask task){
        File file = task.getFile();
        if (file != null){
            String fileName = file.getName();
            // A file name missing from the map returns early, just as an entry already marked true
            // does.
            Boolean fileNameBool = (Boolean) eM3U8DloaderTask.realTimeDownloadMap.get(fileName);
            // 只统计记录中标记为 false 的切片
            if (fileNameBool == null){
                return;
            }else if (fileNameBool){
                return;
            }
        }
       mDloadTaskInfo.addDloadLocalTs();
        // The file length is the byte count added, and the info is rewritten to the SD card after
        // every counted segment.
        mDloadTaskInfo.addDloadSize(task.getFile().length());
        mDloadTaskHelper.writeMovieInfoSDCard(mDloadTaskInfo);
    }

    private void singleTsDownloadCancel(){
        if(mDloadTaskInfo.getDownState() == 3 || mDloadTaskInfo.getDownState() == 8){
            eM3U8DloaderTask.pause();
        }
    }

    private void singleTsDownloadError(DownloadTask task, Exception e){
        File file = task.getFile();
        // Removing both the file and its breakpoint record makes a later attempt fetch that
        // segment from the start instead of resuming.
        file.delete();
        OkDownload.with().breakpointStore().remove(task.getId());
        if(e != null){
            e.printStackTrace();
        }
    }

    @Override
    public void queueEnd(DownloadContext context, EndCause cause, int remainCount) {
        // States 4 and 16 are kept as set; any other state is replaced by what checkLocalTask
        // reports.
        int errorTaskState = eM3U8DloaderTask.getmDloadTaskInfo().getDownState();

        // 非暂停、非403时检测本地ts文件的完成情况
        if(errorTaskState != 4 && errorTaskState != 16){
            errorTaskState = eM3U8DloaderTask.checkLocalTask();
        }

        // Releases the SD card space check once the parallel queue has no downloading task.
        if(M3U8ParallelDloader.with().parallelQueueHelper().querySortTopDownloadingTask() == null){
            M3U8ParallelDloader.with().sdcardSpaceCheck().uncheck();
        }
        Log.i("DDDD", "queueEnd mDloadTaskInfo state:" + errorTaskState + ",retryTimes:" + eM3U8DloaderTask.retryTimes +
                ",cause state:"+(cause == null ? "null" : cause.name())+",remainCount:"+remainCount);
        // Example: a task at state 3 for which checkLocalTask returns 7 is finished, signalled and
        // reset; a return of 3 falls to the default case and becomes error state 6.
        switch (errorTaskState){
            // State 4 only signals the downloader and resets the task, and writes nothing.
            case 4:
                M3U8ParallelDloader.with().processCallWait();
                eM3U8DloaderTask.reset();
                break;
            case 7:
                finishTask();
                M3U8ParallelDloader.with().processCallWait();
                eM3U8DloaderTask.reset();
                break;
            case 16:
                errorTask(16);
                break;
            default:
                errorTask(6);
                break;
        }

    }

    /**
     * Sets 7, then saves the info with the new state.
     */
    private void finishTask(){
        eM3U8DloaderTask.changeTaskState(7);
        mDloadTaskHelper.writeMovieInfoSDCard(mDloadTaskInfo);
    }

    private void errorTask(int state){
        boolean isConnected = NetworkUtils.isConnected();
        // Offline, the state becomes 12 and the method returns at once, with no reset, no save and
        // no processCallWait.
        if (!isConnected){
            eM3U8DloaderTask.changeTaskState(12);
            return;
        }
        eM3U8DloaderTask.changeTaskState(state);
        eM3U8DloaderTask.reset();
        mDloadTaskHelper.writeMovieInfoSDCard(mDloadTaskInfo);
        M3U8ParallelDloader.with().processCallWait();
    }
}
