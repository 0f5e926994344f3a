/*
 * Watches the download of the M3U8 playlist itself and turns its outcome into task states on
 * M3U8DloaderTask. Success sets state 2 and then starts parsing the playlist into segment
 * downloads. On failure it first tries another domain; if none is taken, it sets an error state
 * and logs the cause with the last HTTP status seen. Only taskEnd and connectEnd act, and the
 * other callbacks are empty.
 */
package com.pelmetia.movie.download.dlistener;

import com.common.use.util.StringUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.exception.NetworkPolicyException;
import com.liulishuo.okdownload.core.listener.DownloadListener3;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.pelmetia.movie.download.M3U8DloaderTask;
import com.pelmetia.movie.download.log.LogDownloadUtil;

import java.util.Map;

/**
 * 下载 m3u8文件
 */

public class M3U8FileListener extends DownloadListener3 {

    /**
     * Last status from connectEnd; stays 0 if no connection ended.
     */
    private int responseCode;
    private M3U8DloaderTask dLoaderTask;

    public M3U8FileListener(M3U8DloaderTask dLoaderTask){
        this.dLoaderTask = dLoaderTask;
    }

    @Override
    protected void started(DownloadTask task) {
    }

    @Override
    protected void completed(DownloadTask task) {

    }

    @Override
    protected void canceled(DownloadTask task) {

    }

    @Override
    protected void error(DownloadTask task, Exception e) {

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

    @Override
    protected void warn(DownloadTask task) {

    }

    @Override
    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, Listener1Assist.Listener1Model model) {
        // Lets the base class route the end to its completed, canceled or error hooks, which do
        // nothing here.
        super.taskEnd(task, cause, realCause, model);
        if (cause != EndCause.COMPLETED) {
            // A network-policy refusal maps to 15 without trying another domain.
            if(realCause instanceof NetworkPolicyException){
                dLoaderTask.changeTaskState(15);
            }else {
                // When changeM3U8Domain returns true, the method returns without setting a state
                // or logging.
                if(dLoaderTask.changeM3U8Domain()){
                    return;
                }
                // A missing cause, or a message without "internal 403 with", gives 9; a message
                // with that text gives 16.
                if(realCause == null){
                    dLoaderTask.changeTaskState(9);
                }else {
                    String message = realCause.getMessage();
                    if(StringUtils.isNotEmpty(message) && message.contains("internal 403 with")){
                        dLoaderTask.changeTaskState(16);
                    }else {
                        dLoaderTask.changeTaskState(9);
                    }
                }
            }
            // Writes nothing when realCause is null.
            log(task, realCause);
        } else {
            // 下载M3U8文件成功 更换状态
            dLoaderTask.changeTaskState(2);
            // 解析M3U8
            dLoaderTask.parseM3U8ToTsTask();
        }
    }

    @Override
    public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map responseHeaderFields) {
        super.connectEnd(task, blockIndex, responseCode, responseHeaderFields);
        // Kept only for the log line that taskEnd writes later.
        this.responseCode = responseCode;
    }

    private void log(DownloadTask downloadTask, Exception e){
        if(e == null){
            return;
        }
        StringBuffer sb = new StringBuffer();
        // Produces "responseCode:<code>,<message>,<url>,<path>", leaving out url and path when
        // they are empty.
        sb.append("responseCode").append(":").append(responseCode).append(",");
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
