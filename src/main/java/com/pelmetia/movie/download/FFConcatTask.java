/*
 * Builds an ffconcat index for a list of m3u8 URLs. It derives a stable id from the URLs and uses
 * it to name a cache directory. If the index already exists there, it reports success at once.
 * Otherwise it queues a download of every playlist and, when the queue ends, either writes the
 * index or stops and reports failure. The listener, ffConcat and download builder and context are
 * shared instance state, so steps must run in the order createFFConcatFile uses.
 */
package com.pelmetia.movie.download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.use.util.ArrayUtils;
import com.common.use.util.EncryptUtils;
import com.common.use.util.FileNameUtil;
import com.common.use.util.StorageUtils;
import com.common.use.util.StringUtils;
import com.liulishuo.okdownload.DownloadContext;
import com.liulishuo.okdownload.DownloadContextListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.pelmetia.movie.download.api.FFConcatListener;
import com.pelmetia.movie.download.data.FFConcat;

import java.io.File;
import java.util.List;

import timber.log.Timber;

public class FFConcatTask {
    private FFConcatListener mFFConcatListener;
    private FFConcat ffConcat;
    private DownloadContext downloadContext;
    private DownloadContext.Builder downloadBuilder;

    public void createFFConcatFile(List<String> m3u8List, FFConcatListener listener) {
        mFFConcatListener = listener;
        // An empty list fails with code 1 before ffConcat is assigned, so a fresh task passes a
        // null FFConcat to the listener.
        if (ArrayUtils.isEmpty(m3u8List)){
            taskListener(false, 1);
            return;
        }

        ffConcat = new FFConcat(m3u8List);
        // ffconcatId also stores the local URL on ffConcat, so ffConcat must already be assigned
        // here.
        String idStr = ffconcatId(m3u8List);
        if(StringUtils.isEmpty(idStr)){
            taskListener(false, 1);
            return;
        }

        String rootPath = fetchCachePath(idStr);
        ffConcat.setRootPath(rootPath);
        ffConcat.setFileName("index.ffconcat");
        // When exitFile() returns true, the task reports success with code 2 and starts no
        // downloads.
        if(ffConcat.exitFile()){
            taskListener(true, 2);
            return;
        }

        // The builder must exist before the loop binds each URL to it, and is built and started
        // only after every URL is bound.
        createQueueTask();
        for (String url : m3u8List) {
            createFFConcatTask(url);
        }
        startQueueTask();
    }

    /**
     * Does nothing without a listener. Codes used: 0 means built after downloading, 1 means empty
     * list or id, 2 means already present, and 3 means the downloads did not finish.
     */
    public void taskListener(boolean success, int errorCode ){
        if(mFFConcatListener==null){
            return;
        }
        if(success){
            mFFConcatListener.onCreateFFconcatSuccess(ffConcat);
        }else{
            mFFConcatListener.onCreateFFconcatFail(ffConcat, errorCode);
        }
    }


    /**
     * Each playlist is saved under the cache directory in a subdirectory named by the MD5 of its
     * URL, so the same URL always maps to the same folder.
     */
    private void createFFConcatTask(String url) {
        File parentFile = StorageUtils.getIndividualCacheDirectory(OkDownloadProvider.getBaseContext());
        String md5Str = EncryptUtils.encryptMD5ToString(url);
        File subFile = new File(parentFile, md5Str);
        if (!subFile.exists()) {
            subFile.mkdirs();
        }
        String name = FileNameUtil.generateFileName(url);
        downloadBuilder.bind(url, subFile, name);
    }

    public String getFullUrl(List<String> urlList) {
        if (ArrayUtils.isEmpty(urlList)) {
            return "";
        }
        // Joins the normalised forms of the URLs with no separator, so the same URLs in a
        // different order give a different string.
        StringBuffer stringBuffer = new StringBuffer();
        for (String url : urlList) {
            stringBuffer.append(FileNameUtil.getUrl(url));
        }
        return stringBuffer.toString();
    }

    public String ffconcatId(List<String> urlList) {
        String allUrl = getFullUrl(urlList);
        if (StringUtils.isEmpty(allUrl)) {
            return "";
        }

        // Both the local URL and the returned id come from MD5 hashes, so the same URL list always
        // yields the same cache directory name.
        String localUrl = "http://ffconcat.example/" + EncryptUtils.encryptMD5ToString(allUrl) + File.separator + "index.ffconcat";
        ffConcat.setLocalUrl(localUrl);
        return EncryptUtils.encryptMD5ToString(localUrl);
    }

    public String fetchCachePath(String idStr) {
        File parentFile = StorageUtils.getIndividualCacheDirectory(OkDownloadProvider.getBaseContext());
        File subFile = new File(parentFile, idStr);
        if (!subFile.exists()) {
            subFile.mkdirs();
        }
        return subFile.toString();
    }

    private void createQueueTask() {
        // Creates a queue whose downloads sync buffered data every 1000 ms.
        downloadBuilder = new DownloadContext.QueueSet().setSyncBufferIntervalMillis(1000).commit();
    }


    private void startQueueTask() {
        FFConcatDloadListener mFFConcatDloadListener =new FFConcatDloadListener();
        downloadContext = downloadBuilder.setListener(mFFConcatDloadListener).build();
        M3U8DloadListener mDloadListener = new M3U8DloadListener();
        // Passing true starts the bound tasks serially, one after another, reporting to a per-task
        // listener whose callbacks are all empty.
        downloadContext.start(mDloadListener, true);
    }


  public class M3U8DloadListener extends DownloadListener1 {
        @Override
        public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
        }

        @Override
        public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
        }

        @Override
        public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
        }

        @Override
        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
        }

        @Override
        public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
        }
    }


    public class FFConcatDloadListener implements DownloadContextListener {

        @Override
        public void taskEnd(@NonNull DownloadContext context, @NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, int remainCount) {
            // Only tasks that ended with COMPLETED are recorded in ffConcat; other end causes are
            // just logged.
            Timber.tag("DDD").i("taskEnd remainCount:" + remainCount +" file:"+task.getFile().getPath() + " cause:" + cause.name() + " url:" + task.getUrl());
            if (cause == EndCause.COMPLETED) {
                ffConcat.dloadFinishM3U8(task.getFile().getPath());
            }
        }

        @Override
        public void queueEnd(@NonNull DownloadContext context, @NonNull EndCause cause, int remainCount) {
            Timber.tag("DDD").i("queueEnd");
            // Runs once the whole queue ends; the index is written only if ffConcat reports every
            // playlist finished, otherwise the context is stopped and code 3 is reported.
            if (ffConcat.dloadFinish()) {
                ffConcat.createFFConcatFile();
                taskListener(true,0);
            } else {
                downloadContext.stop();
                taskListener(false,3);
            }
        }
    }

}
