/*
 * ARouter provider that uploads one file given by local path. Each upload call takes its own
 * DownloadCallBack, and the second overload takes a cloud path instead of a type.
 */
package com.pelvitec.movie.commonservice.lvideo.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Service looked up by its ARouter path; see UploadManagerServiceImpl.
 */
public interface UploadManagerService extends IProvider {

    void uploadVideo(String localPath, int type, int fromType, DownloadCallBack downloadCallBack);

    void uploadVideo(String localPath, String cloudPath, int fromType, DownloadCallBack downloadCallBack);

    void cancelUpload();

    void clearData();
}
