/*
 * Declares the download and video operations that other modules call through a router lookup:
 * queue a download, read its state or stored data, record watch progress, find the next finished
 * task, join m3u8 sources into one movie, and cancel that joining.
 */
package com.pelvitec.movie.commonservice.cache.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvitec.movie.commonservice.cache.bean.DownloadData;
import com.pelvitec.movie.commonservice.common.BizCallback;
import com.pelvitec.movie.commonservice.dialog.service.EncodeVideoListener;

/**
 * Service looked up by its ARouter path; see CacheServiceImpl.
 */
public interface CacheService extends IProvider {

    void initScanMovie();

    int getDownStateByVideoId(int videoId);

    boolean addDownTask(DownloadData downloadData, DownloadTaskListener listener);

    boolean addDownTask(DownloadData downloadData, String originUrl, DownloadTaskListener listener);

    /**
     * Takes the caller's continuation as a PermissionCheckInterface, whose permissionSuccess is
     * the only callback that interface offers.
     */
    void addDownTaskCheck(int videoId, PermissionCheckInterface successBack);

    void setWatchSize(String taskId, int watchSize);

    String getNextCompleteTaskId(int currVideoInfoId, int currSortNum);

    DownloadData getDataByTaskId(String id);

    void concatCipherMovie(String m3u8Url, String movieName, EncodeVideoListener encodeVideoListener);

    void concatCipherNoAblumMovie(String m3u8Url, String finalMovieName, boolean isM3u8ToMp4, EncodeVideoListener encodeVideoListener);

    void cancelConcat(BizCallback<String> callback);

    void deleteCancelFile();
}
