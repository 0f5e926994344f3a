/*
 * Uploads a local video to cloud storage and lets callers cancel the upload or clear its cached
 * state. The int-type overload resolves a content URI to a file path and derives the cloud path
 * with UploadDataUtils, then calls the string overload. That overload picks one of three stored
 * upload configurations by fromType, initializes the shared UploadManager with its keys, endpoint,
 * token and bucket, and runs the transfer on an RxJava IO thread. Progress and results reach the
 * DownloadCallBack handed to UploadManager, and cancelUpload and clearData act on that same
 * singleton.
 */
package com.pelvitec.movie.uploadfilm.app.service;

import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.commonres.utils.FileUtil;
import com.pelvitec.movie.commonres.utils.VideoPathUtils;
import com.pelvitec.movie.commonres.utils.data.UploadCommunityUtils;
import com.pelvitec.movie.commonres.utils.data.UploadFeedBackInfoUtils;
import com.pelvitec.movie.commonres.utils.data.UploadTokenInfoUtils;
import com.pelvitec.movie.commonservice.common.HBizService;
import com.pelvitec.movie.commonservice.lvideo.service.DownloadCallBack;
import com.pelvitec.movie.commonservice.lvideo.service.UploadManagerService;
import com.pelvitec.movie.uploadfilm.mvp.model.data.UploadDataUtils;
import com.pelvitec.movie.uploadfilm.mvp.model.data.UploadManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/upload/service/UploadManagerServiceImpl" , name = "视频上传")
public class UploadManagerServiceImpl extends HBizService implements UploadManagerService {

    @Override
    public void uploadVideo(String localPath, int type, int fromType, DownloadCallBack downloadCallBack) {

        // Resolving first means getUploadPath is given a file path rather than a content URI.
        if (VideoPathUtils.isContent(localPath)) {
            localPath = FileUtil.getRealPathFromURI(AppManager.getAppManager().getTopActivity(), Uri.parse(localPath));
        }
        // type only shapes the cloud path; fromType is passed on to choose the credentials.
        uploadVideo(localPath, UploadDataUtils.getUploadPath(localPath, type), fromType, downloadCallBack);
    }

    @Override
    public void uploadVideo(String localPath, String cloudPath, int fromType, DownloadCallBack downloadCallBack) {
        String Ak = "";
        String Sk = "";
        String endpoint = "";
        String token = "";
        String bucket = "";
        // fromType 101 reads UploadTokenInfoUtils; 102, 103 and 107 read UploadCommunityUtils;
        // 104, 105 and 106 read UploadFeedBackInfoUtils; any other value leaves all five strings
        // at their initial values. getUploadConfig is called again for each field.
        if (fromType == 101) {
            Ak = UploadTokenInfoUtils.getUploadConfig().getAccessKey();
            Sk = UploadTokenInfoUtils.getUploadConfig().getSecretKey();
            endpoint = UploadTokenInfoUtils.getUploadConfig().getEndpoint();
            token = UploadTokenInfoUtils.getUploadConfig().getToken();
            bucket = UploadTokenInfoUtils.getUploadConfig().getBucket();
        } else if (fromType == 102
                || fromType == 103
                || fromType == 107) {
            Ak = UploadCommunityUtils.INSTANCE.getUploadConfig().getAccessKey();
            Sk = UploadCommunityUtils.INSTANCE.getUploadConfig().getSecretKey();
            endpoint = UploadCommunityUtils.INSTANCE.getUploadConfig().getEndpoint();
            token = UploadCommunityUtils.INSTANCE.getUploadConfig().getToken();
            bucket = UploadCommunityUtils.INSTANCE.getUploadConfig().getBucket();

        } else if (fromType == 104
                || fromType == 105
                || fromType == 106) {
            Ak = UploadFeedBackInfoUtils.INSTANCE.getUploadConfig().getAccessKey();
            Sk = UploadFeedBackInfoUtils.INSTANCE.getUploadConfig().getSecretKey();
            endpoint = UploadFeedBackInfoUtils.INSTANCE.getUploadConfig().getEndpoint();
            token = UploadFeedBackInfoUtils.INSTANCE.getUploadConfig().getToken();
            bucket = UploadFeedBackInfoUtils.INSTANCE.getUploadConfig().getBucket();

        }
        // Configuration happens on the caller's thread before the upload is scheduled, so the
        // singleton is set up before exeUploadFile can run.
        UploadManager.INSTANCE.initUpLoad(Ak, Sk, endpoint, token, bucket);
        // Effectively final copies for capture by the anonymous subscriber below.
        String finalLocalPath = localPath;
        String finalCloudPath = cloudPath;
        // subscribeOn moves the upload to the IO scheduler, so this method returns at once;
        // nothing is emitted and no observer is attached, so outcomes reach the caller only
        // through downloadCallBack, and an exception from exeUploadFile goes to RxJava's global
        // error handler rather than to the caller.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                UploadManager.INSTANCE.exeUploadFile(finalLocalPath, finalCloudPath, downloadCallBack);
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    public void cancelUpload() {
        // Acts on the same UploadManager singleton that uploadVideo configured.
        UploadManager.INSTANCE.abort();
    }

    @Override
    public void clearData() {
        UploadManager.INSTANCE.clearCacheUpload();
    }
}
