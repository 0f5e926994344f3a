/*
 * Requests the bottom navigation data through the system setting service and ends the task from
 * the network callback. A reply means success. A failure first passes the error to the listener
 * and then marks the task failed. The returned NavBean2 is not read here; the task only waits for
 * the request to finish.
 */
package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.systemsetting.bean.NavBean2;
import com.pelvitec.movie.commonservice.systemsetting.service.SystemSettingModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.splash.mvp.presenter.base.HTask;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

public class HomeModeTask extends HTask {

    private SystemSettingModelService mSystemSettingModelService;

    public HomeModeTask(StartupTaskManager startupTaskManager) {
        super("home_mode_task", startupTaskManager);
    }

    @Override protected void resolveService() {
        mSystemSettingModelService = (SystemSettingModelService) ARouterUtils.convertServiceForUri("/system_setting/service/SystemSettingModelServiceImpl");
    }

    @Override protected void runTask() {
        super.runTask();
        // mCompose is passed with the request, and the task stays running until one of the two
        // callbacks fires.
        mSystemSettingModelService.queryBottomNew(mCompose, new NetModelCallback<NavBean2>() {
            @Override public void onSuccess(NavBean2 navBean2) {
                finishSuccessTask();
            }

            @Override public void onFail(String error) {
                // The listener is optional, and the failure is recorded even when it is null.
                if (startupTaskListener != null) startupTaskListener.onTaskError(error);

                finishFailTask();
            }
        });
    }

    @Override protected boolean hasNeedStartup() {
        return true;
    }

    @Override public int runTaskType() {
        return 1;
    }
}
