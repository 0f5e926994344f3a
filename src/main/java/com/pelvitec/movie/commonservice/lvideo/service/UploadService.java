/*
 * ARouter provider with the same task operations as UploadCommunityService and
 * UploadVideoNewService, except that starting a task is named startUploadVideo. It works on
 * UploadTask objects and reports to the one DownloadCallBack given to setListener.
 */
package com.pelvitec.movie.commonservice.lvideo.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import java.util.List;

/**
 * Service looked up by its ARouter path; see UploadServiceImpl.
 */
public interface UploadService extends IProvider {

    void startUploadVideo(UploadTask uploadTask);

    void resetUpload(UploadTask uploadTask);

    void setListener(DownloadCallBack downloadCallBack);

    void setUploadTask(UploadTask uploadTask);

    void deleteAllTask();

    boolean isUploadTask();

    List<UploadTask> getUploadTask();

    int getUploadTaskCount();

    void cancelUploadTask();

    void removeCallBack();

    void clearData();
}
