package com.pelvitec.movie.commonservice.lvideo.service;

/**
 * Progress and result of an upload task.
 */
public interface DownloadCallBack {

    default void success(String url) {
    }

    default void onProgress(int progress) {
    }

    default void onFail(String msg) {
    }

    default void workOrdersuccess(UploadTask uploadTask) {
    }
}
