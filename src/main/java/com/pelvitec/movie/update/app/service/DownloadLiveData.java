/*
 * Downloads the live-language data file, saved as live_lang.data, into the directory that the live
 * service returns; the service is looked up through the router on each call. The outcome is
 * reported to an optional BizCallback. Transfer and verification are left to DownloadRes, so a
 * file whose MD5 differs from liveTxtMd5 is deleted and ends in onError.
 */
package com.pelvitec.movie.update.app.service;

import com.pelvitec.movie.commonservice.common.BizCallback;
import com.pelvitec.movie.commonservice.live.service.LiveBizService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;

import java.io.File;

/**
 * 下载直播数据文件
 */
public class DownloadLiveData {

    private String liveTxtMd5;
    private String liveTxtUrl;

    public DownloadLiveData(String liveTxtMd5, String liveTxtUrl) {
        this.liveTxtMd5 = liveTxtMd5;
        this.liveTxtUrl = liveTxtUrl;
    }

    public void downloadLiveLangData(BizCallback callback) {
        LiveBizService liveBizService = (LiveBizService) ARouterUtils.convertServiceForUri("/live/service/LiveBizServiceImpl");

        String url = liveTxtUrl;
        String targetPath = liveBizService.getDownloadLiveDataPath();
        // The version is constant for every call; only the URL and MD5 vary.
        String fileVersion = "1.0.0";
        String fileMd5 = liveTxtMd5;
        String fileName = "live_lang.data";

        new DownloadRes(url, targetPath, fileVersion, fileMd5, fileName).download(new DownloadRes.DownloadCallback() {
            @Override
            public void onFinish(File file) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onError(String error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

}
