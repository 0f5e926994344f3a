/*
 * Runs upload tasks in the bound UploadVideoService and keeps the task list through
 * UploadDataHelper. The first startUploadVideo call starts and binds the service and caches it
 * once the connection arrives; later calls reuse the cached instance. Both paths clear the upload
 * manager's cached data before handing over the task. Methods that talk to the service do nothing
 * until that binding has happened, while the task-list methods work through UploadDataHelper
 * alone.
 */
package com.pelvitec.movie.uploadfilm.app.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.commonservice.common.HBizService;
import com.pelvitec.movie.commonservice.lvideo.service.DownloadCallBack;
import com.pelvitec.movie.commonservice.lvideo.service.UploadManagerService;
import com.pelvitec.movie.commonservice.lvideo.service.UploadService;
import com.pelvitec.movie.commonservice.lvideo.service.UploadTask;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.uploadfilm.mvp.model.data.UploadDataHelper;

import java.util.List;

@Route(path = "/upload/service/UploadServiceImpl", name = "上传")
public class UploadServiceImpl extends HBizService implements UploadService {

    /**
     * Null until onServiceConnected runs; nothing here resets it, since onServiceDisconnected is
     * empty.
     */
    private UploadVideoService mUploadVideoService;
    /**
     * Looked up lazily in clearData.
     */
    UploadManagerService mUploadManagerService;


    @Override
    public void startUploadVideo(UploadTask uploadTask) {
        // Once bound, the task goes straight to the cached service.
        if (mUploadVideoService != null) {
            //清除之前的任务
            clearData();
            mUploadVideoService.uploadVideo(uploadTask);
            return;
        }
        // Binds with the application context, not the activity itself; the task is delivered only
        // when the connection callback fires, and until then the methods guarded by a null check
        // on mUploadVideoService do nothing.
        UploadVideoService.bindService(AppManager.getAppManager().getTopActivity().getApplicationContext(), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                //清除之前的任务
                clearData();
                UploadVideoService.UploadBind uploadBind = (UploadVideoService.UploadBind) service;
                mUploadVideoService = uploadBind.getService();
                mUploadVideoService.uploadVideo(uploadTask);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        });
    }

    @Override
    public void resetUpload(UploadTask uploadTask) {
        // Unlike startUploadVideo, this skips clearData and is ignored if the service was never
        // bound.
        if (mUploadVideoService != null) {
            mUploadVideoService.uploadVideo(uploadTask);
        }
    }

    @Override
    public void setListener(DownloadCallBack downloadCallBack) {
        // A listener set before binding is dropped, not queued.
        if (mUploadVideoService != null) {
            mUploadVideoService.setListener(downloadCallBack);
        }
    }

    @Override
    public void setUploadTask(UploadTask uploadTask) {
        UploadDataHelper.setUploadData(uploadTask);
    }

    @Override
    public void deleteAllTask() {
        UploadDataHelper.deleteAllData();
    }

    @Override
    public boolean isUploadTask() {
        // Returns true when the stored list is null or empty, false when it holds any task.
        List<UploadTask> uploadTaskList = UploadDataHelper.getUploadData();
        if (uploadTaskList == null || uploadTaskList.size() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public List<UploadTask> getUploadTask() {
        return UploadDataHelper.getUploadData();
    }

    @Override
    public int getUploadTaskCount() {
        // Null and empty lists both count as 0.
        List<UploadTask> uploadTaskList = UploadDataHelper.getUploadData();
        if (uploadTaskList == null || uploadTaskList.size() == 0) {
            return 0;
        }
        return uploadTaskList.size();
    }

    @Override
    public void cancelUploadTask() {
        if (mUploadVideoService != null) {
            mUploadVideoService.cancelUploadTask();
        }
    }

    @Override
    public void removeCallBack() {
        if (mUploadVideoService != null) {
            mUploadVideoService.removeCallBack();
        }
    }

    @Override
    public void clearData() {
        // Looked up by route path on first use; the cast expects that route to resolve to an
        // UploadManagerService.
        if (mUploadManagerService == null) {
            mUploadManagerService = (UploadManagerService) ARouterUtils.convertServiceForUri("/upload/service/UploadManagerServiceImpl");
        }
        mUploadManagerService.clearData();
    }
}
