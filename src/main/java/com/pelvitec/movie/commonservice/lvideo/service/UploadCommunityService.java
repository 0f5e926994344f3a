/*
 * Operations over a list of UploadTask objects for community posts: set a DownloadCallBack
 * listener, then add, start, reset, cancel, count or list tasks. Unlike its siblings, it does not
 * extend IProvider.
 */
package com.pelvitec.movie.commonservice.lvideo.service;

import java.util.List;

/**
 * Uploads the videos and pictures of community posts and feedback.
 */
public interface UploadCommunityService {

    void setListener(DownloadCallBack downloadCallBack);

    void uploadVideo(UploadTask uploadTask);

    void resetUpload(UploadTask uploadTask);

    void setUploadTask(UploadTask uploadTask);

    void deleteAllTask();

    boolean isUploadTask();

    List<UploadTask> getUploadTask();

    int getUploadTaskCount();

    void cancelUploadTask();

    void removeCallBack();

    void clearData();
}
