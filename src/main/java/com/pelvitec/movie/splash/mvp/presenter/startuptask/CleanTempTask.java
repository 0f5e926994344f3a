/*
 * Deletes temporary files and asks the upload service to delete all its tasks, then reports
 * success at once. Both steps are plain calls, so the task never waits on a callback.
 */
package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.pelvitec.movie.commonres.utils.FileUtil;
import com.pelvitec.movie.commonservice.lvideo.service.UploadService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.splash.mvp.presenter.base.HTask;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

public class CleanTempTask extends HTask {

    private UploadService mUploadService;

    public CleanTempTask(StartupTaskManager startupTaskManager) {
        super("clean_temp_task", startupTaskManager);
    }

    @Override protected void resolveService() {
        mUploadService = (UploadService) ARouterUtils.convertServiceForUri("/upload/service/UploadServiceImpl");
    }

    @Override protected void runTask() {
        super.runTask();
        cleanCache();
        finishSuccessTask();
    }

    /**
     * mUploadService comes from resolveService and is used without a null check, so that lookup
     * must have found the implementation.
     */
    private void cleanCache() {
        FileUtil.deleteTempFile();
        mUploadService.deleteAllTask();
    }

    @Override protected boolean isNetTask() {
        return false;
    }

    @Override protected int runTaskType() {
        return 2;
    }
}
