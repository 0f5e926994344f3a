/*
 * Per-segment listener for M3U8 downloads. Each fetched block updates the speed calculator and
 * pushes speed, size and percent through M3U8DLoader, which passes them on to its listeners. At
 * the end of a segment, a completed .key file is copied beside itself with a .db extension. A
 * failure whose message contains "internal 403 with" stops the whole task and sets state 16, and
 * every failure is logged.
 */
package com.pelmetia.movie.download.dlistener;

import com.common.use.util.FileUtils;
import com.common.use.util.StringUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.pelmetia.movie.download.M3U8DloaderTask;
import com.pelmetia.movie.download.data.DloadTaskInfo;
import com.pelmetia.movie.download.log.LogDownloadUtil;

import java.io.File;

import timber.log.Timber;

public class TSFileListener extends DownloadListener1 {


    private M3U8DloaderTask eM3U8DloaderTask;
    private M3U8DLoader eM3U8DLoader;
    private SpeedCalculator speedCalculator;

    public TSFileListener(M3U8DloaderTask eM3U8DloaderTask, M3U8DLoader eM3U8DLoader, SpeedCalculator speedCalculator){
        this.eM3U8DloaderTask = eM3U8DloaderTask;
        this.eM3U8DLoader = eM3U8DLoader;
        this.speedCalculator = speedCalculator;
    }

    @Override
    public void taskStart(DownloadTask task, Listener1Assist.Listener1Model model) {

    }

    @Override
    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause,
                        Listener1Assist.Listener1Model model) {
        Timber.tag("DDDD").i("ts download finish, ts name:"+task.getFile()+", task state:"+cause.name());

        if(cause == EndCause.COMPLETED){
            File tsFile = task.getFile();
            String fileName = tsFile.getName();
            // 如果后缀是 key 文件 则在同目录复制一份后缀为 db 的文件
            if (StringUtils.isNotEmpty(fileName) && fileName.toLowerCase().endsWith(".key")) {
                // The suffix test ignores case, so "a.KEY" qualifies; a file named "a.key" is
                // copied to "a.db" in the directory given by FileUtils.getDirName.
                String keyFilePath = FileUtils.getDirName(tsFile) + FileUtils.getFileNameNoExtension(tsFile);
                keyFilePath = keyFilePath + ".db";
                File keyFile = new File(keyFilePath);
                FileUtils.copyFile(tsFile, keyFile);
                Timber.tag("DDDD").i(" copy key："+task.getFile());
            }
        }

        // Runs for any end cause that carries an exception, not only for errors.
        if(realCause != null){
            realCause.printStackTrace();
            String message = realCause.getMessage();
            if(StringUtils.isNotEmpty(message) && message.contains("internal 403 with")){
                // Stops the whole movie task, not just this segment, before setting 16.
                eM3U8DloaderTask.stop();
                eM3U8DloaderTask.changeTaskState(16);
            }
        }

        // Writes "message,url,path" through LogDownloadUtil only when realCause is non-null.
        log(task, realCause);
    }

    @Override
    public void fetchProgress(DownloadTask task, int blockIndex, long increaseBlockBytes) {
        // The super call keeps the base listener's own progress tracking running; the progress
        // hook it feeds is empty here.
        super.fetchProgress(task, blockIndex, increaseBlockBytes);
        // Adds only this block's bytes; speed() then returns the calculator's current rate as
        // text.
        speedCalculator.downloading(increaseBlockBytes);
        String speed = speedCalculator.speed();
        // The speed is stored first because the speed callback reads it back through getNetSpeed;
        // the size sent is the stored total from getDloadSize, not this block's bytes.
        DloadTaskInfo dloadTaskInfo = eM3U8DloaderTask.getmDloadTaskInfo();
        // 记录下载速率
        dloadTaskInfo.setNetSpeed(speed);
        // 速度回调
        eM3U8DLoader.speed(dloadTaskInfo, dloadTaskInfo.getNetSpeed(), increaseBlockBytes);
        // 下载文件大小
        eM3U8DLoader.dloadFileSize(dloadTaskInfo, dloadTaskInfo.getDloadSize());
        // 下载百分比
        dloadTaskInfo.calDloadPercent();
        // Sends the percent that calDloadPercent has just stored, so that call must come first.
        eM3U8DLoader.progress(dloadTaskInfo, dloadTaskInfo.getDownPercent());
    }

    @Override
    public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {

    }

    @Override
    public void progress(DownloadTask task, long currentOffset, long totalLength) {

    }

    @Override
    public void retry(DownloadTask task, ResumeFailedCause cause) {

    }

    private void log(DownloadTask downloadTask, Exception e){
        if(e == null){
            return;
        }
        StringBuffer sb = new StringBuffer();
        String downloadUrl = downloadTask.getUrl();
        String filePath = downloadTask.getFile().getAbsolutePath();
        sb.append(e.getMessage()).append(",");
        if(StringUtils.isNotEmpty(downloadUrl)){
            sb.append(downloadUrl).append(",");
        }
        if(StringUtils.isNotEmpty(filePath)){
            sb.append(filePath);
        }
        sb.append("\n");
        LogDownloadUtil.i(sb.toString());
    }
}
