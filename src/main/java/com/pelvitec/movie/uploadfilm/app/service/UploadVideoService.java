/*
 * Routes upload tasks to one of two module services by the task's fromType and relays their events
 * to a single listener. It is started and bound in one step, and its binder hands out the service
 * instance itself. setListener, cancelUploadTask and removeCallBack choose the target from the
 * fromType of the first stored task in UploadDataHelper, so they rely on uploadVideo having
 * already created the matching delegate. The service registers itself as the delegate's
 * DownloadCallBack and forwards each event to the latest listener; success and cancellation both
 * stop the service and clear the listener.
 */
package com.pelvitec.movie.uploadfilm.app.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import com.pelvitec.movie.commonservice.lvideo.service.DownloadCallBack;
import com.pelvitec.movie.commonservice.lvideo.service.UploadCommunityService;
import com.pelvitec.movie.commonservice.lvideo.service.UploadManagerService;
import com.pelvitec.movie.commonservice.lvideo.service.UploadTask;
import com.pelvitec.movie.commonservice.lvideo.service.UploadVideoNewService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.uploadfilm.mvp.model.data.UploadDataHelper;

import java.util.ArrayList;
import java.util.List;

public class UploadVideoService extends Service implements DownloadCallBack {

    /**
     * One binder instance is returned to every client; getService gives access to this service
     * object.
     */
    private UploadBind mUploadBind = new UploadBind();
    UploadVideoNewService mUploadService;
    UploadCommunityService mUploadCommunityService;
    UploadManagerService mUploadManagerService;
    /**
     * Raw list holding at most one DownloadCallBack, since setListener clears it before adding.
     */
    List mDownloadCallBackList = new ArrayList();

    /**
     * Static flag set true by bindService and false by stop; it starts as true.
     */
    public static boolean isRunning = true;

    @Override
    public IBinder onBind(Intent intent) {
        return mUploadBind;
    }

    public static void bindService(Context context, ServiceConnection serviceConnection) {
        Intent intent = new Intent(context, UploadVideoService.class);
        // Starting before binding keeps the service running after clients unbind, until stopSelf
        // is called in stop.
        context.startService(intent);
        context.bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        isRunning = true;
    }

    // 只保留最新的一个回调
    public void setListener(DownloadCallBack downloadCallBack) {
        mDownloadCallBackList.clear();
        mDownloadCallBackList.add(downloadCallBack);
        // With no stored task there is no fromType to pick a delegate from, so only the listener
        // is kept.
        if (UploadDataHelper.getUploadData().size() == 0) {
            return;
        }
        // 101 registers with the video delegate; 102, 104, 105, 106 and 107 with the community
        // delegate; any other value registers nothing.
        int fromType = UploadDataHelper.getUploadData().get(0).getFromType();
        if (fromType == 101) {
            mUploadService.setListener(this);
        } else if (fromType == 102
                || fromType == 104
                || fromType == 105
                || fromType == 106
                || fromType == 107) {
            mUploadCommunityService.setListener(this);
        }
    }

    /**
     * The listener is cleared first, so events arriving after stop are no longer forwarded.
     */
    public void stop() {
        mDownloadCallBackList.clear();
        stopSelf();
        isRunning = false;
    }

    public class UploadBind extends Binder {
        public UploadVideoService getService() {
            return UploadVideoService.this;
        }
    }

    public void uploadVideo(UploadTask uploadTask) {
        // Each delegate is looked up by route path on first use and then reused; a fromType that
        // matches neither branch does nothing.
        if (uploadTask.getFromType() == 101) {
            if (mUploadService == null) {
                mUploadService = (UploadVideoNewService) ARouterUtils.convertServiceForUri("/upload/service/UploadVideoServiceImpl");
            }
            mUploadService.uploadVideo(uploadTask);
        } else if (uploadTask.getFromType() == 102
                || uploadTask.getFromType() == 104
                || uploadTask.getFromType() == 105
                || uploadTask.getFromType() == 106
                || uploadTask.getFromType() == 107) {
            if (mUploadCommunityService == null) {
                mUploadCommunityService = (UploadCommunityService) ARouterUtils.convertServiceForUri("/upload/service/UploadCommunityImpl");
            }
            mUploadCommunityService.uploadVideo(uploadTask);
        }
    }

    public void cancelUploadTask() {
        // With no stored tasks there is no fromType, so the upload manager is aborted directly
        // instead of a delegate.
        if (UploadDataHelper.getUploadData().size() == 0) {
            if (mUploadManagerService == null) {
                mUploadManagerService = (UploadManagerService) ARouterUtils.convertServiceForUri("/upload/service/UploadManagerServiceImpl");
            }
            mUploadManagerService.cancelUpload();
            stop();
            return;
        }
        int fromType = UploadDataHelper.getUploadData().get(0).getFromType();
        if (fromType == 101) {
            mUploadService.cancelUploadTask();
        } else if (fromType == 102
                || fromType == 104
                || fromType == 105
                || fromType == 106
                || fromType == 107) {
            mUploadCommunityService.cancelUploadTask();
        }
        // stop runs in both branches, so cancelling always ends the service.
        stop();
    }


    public void removeCallBack() {
        if (UploadDataHelper.getUploadData().size() == 0) {
            return;
        }
        int fromType = UploadDataHelper.getUploadData().get(0).getFromType();
        if (fromType == 101) {
            mUploadService.removeCallBack();
        } else if (fromType == 102
                || fromType == 104
                || fromType == 105
                || fromType == 106
                || fromType == 107) {
            mUploadCommunityService.removeCallBack();
        }
    }

    @Override
    public void success(String url) {
        // Success stops the service even when no listener is set.
        if (isDownloadCallBack()) {
            getDownloadCallBack().success(url);
        }
        stop();
    }

    @Override
    public void onProgress(int percent) {
        if (isDownloadCallBack()) {
            getDownloadCallBack().onProgress(percent);
        }
    }

    @Override
    public void onFail(String message) {
        // Failures are relayed but, unlike success, do not stop the service.
        if (isDownloadCallBack()) {
            getDownloadCallBack().onFail(message);
        }
    }

    @Override
    public void workOrdersuccess(UploadTask uploadTask) {
        if (isDownloadCallBack()) {
            getDownloadCallBack().workOrdersuccess(uploadTask);
        }
    }

    private boolean isDownloadCallBack() {
        return mDownloadCallBackList.size() > 0;
    }

    private DownloadCallBack getDownloadCallBack() {
        // Callers check isDownloadCallBack first; the cast expects the single element to be a
        // DownloadCallBack.
        return (DownloadCallBack) mDownloadCallBackList.get(0);
    }

}
