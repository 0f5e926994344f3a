/*
 * Downloads a single resource file with the update_app library's UpdateAppManager and accepts it
 * only when its MD5 matches the expected value. download builds an UpdateAppBean from the
 * constructor arguments and adapts the library callback to the simpler DownloadCallback. Progress
 * becomes a whole percentage. A finished file is checked by checkCompleteFile and is then either
 * passed on or deleted. Library errors are forwarded unchanged.
 */
package com.pelvitec.movie.update.app.service;

import android.app.Activity;

import com.common.use.util.FileUtils;
import com.common.use.util.StringUtils;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.update.R;
import com.pelvitec.movie.update.mvp.model.listener.UpdateHttpManger;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;

import java.io.File;

import timber.log.Timber;

/***
 * 下载应用、动态库等资源文件，并校验 md5
 */
public class DownloadRes {

    /**
     * 下载资源入参
     */
    private String resUrl;
    /**
     * Expected MD5 as a hex string, trimmed and compared without regard to case; when it is null
     * or empty, no download can pass the check.
     */
    private String resMd5;
    private String resVersion;
    private String downloadPath;
    private String fileName;

    public DownloadRes(String resUrl, String downloadPath, String resVersion, String resMd5, String fileName) {
        this.resUrl = resUrl;
        this.downloadPath = downloadPath;
        this.resVersion = resVersion;
        this.resMd5 = resMd5;
        this.fileName = fileName;
    }

    /**
     * The callback may be null; the download still runs, and a mismatching file is still deleted.
     */
    public void download(DownloadCallback callback) {
        UpdateAppBean updateAppBean = new UpdateAppBean();
        updateAppBean.setApkFileUrl(resUrl);
        updateAppBean.setNewVersion(resVersion);
        updateAppBean.setTargetPath(downloadPath);
        updateAppBean.setFileName(fileName);
        updateAppBean.setHttpManager(new UpdateHttpManger());

        UpdateAppManager.startDownload(updateAppBean, new DownloadService.DownloadCallback() {
            @Override
            public void setMax(long totalBytes) {

            }

            @Override
            public void onProgress(float progress, long totalBytes) {
                // Whole percentage against totalBytes: for example, progress 512 with totalBytes
                // 1024 gives 50.
                int p = (int) (progress * 100 / totalBytes);
                Timber.tag("ResDownload").i("onProgress:" + p);

                if (callback != null) {
                    callback.onProgress(p);
                }
            }

            @Override
            public boolean onFinish(File file) {
                if (checkCompleteFile(file)) {
                    Timber.tag("ResDownload").i("onFinish, check file complete is ok ! path:" + file.getAbsolutePath());
                    if (callback != null) {
                        callback.onFinish(file);
                    }
                } else {
                    Timber.tag("ResDownload").i("onFinish, check file not complete. server md5:" + resMd5 + ",path:" + file.getAbsolutePath());

                    // 文件不一致，删除文件
                    FileUtils.delete(file);
                    // The error text is a localized retry message read through the current top
                    // activity, not the library's message.
                    if (callback != null) {
                        Activity activity = AppManager.getAppManager().getTopActivity();
                        callback.onError(activity.getString(R.string.error_download_retry));
                    }
                }
                // Returns false in every case, including a verified file.
                return false;
            }

            @Override
            public void onError(String msg) {
                Timber.tag("ResDownload").i("onError:" + msg);

                if (callback != null) {
                    callback.onError(msg);
                }
            }

            @Override
            public boolean onInstallAppAndAppOnForeground(File file) {
                return false;
            }

        });
    }

    /**
     * Passes only when the file exists and its computed MD5 equals resMd5, with resMd5 trimmed and
     * case ignored.
     */
    private boolean checkCompleteFile(File file) {
        boolean result = false;

        // 文件是否存在
        boolean isExist = FileUtils.isFileExists(file);

        if (isExist) {
            // 检验md5值一致
            String md5 = FileUtils.getFileMD5ToString(file);
            if (StringUtils.isNotEmpty(resMd5) && resMd5.trim().equalsIgnoreCase(md5)) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Simplified callback: progress is 0–100, onFinish receives only verified files, and onError
     * gets either the library message or the localized retry text.
     */
    public interface DownloadCallback {
        void onFinish(File file);
        void onProgress(int progress);
        void onError(String error);
    }

}
