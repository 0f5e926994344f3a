package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.net.service.NetModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.splash.mvp.presenter.base.HTask;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

/**
 * Starts the session with the server (startup): device id, tokens and channel package.
 */
public class CheckStartupTask extends HTask {

    private NetModelService mService;

    public CheckStartupTask(StartupTaskManager manager) {
        super("check_startup_task", manager);
    }

    @Override
    protected void resolveService() {
        mService = (NetModelService) ARouterUtils.convertServiceForUri("/net/service/NetModelService");
    }

    @Override
    protected void runTask() {
        super.runTask();
        mService.startup(mCompose, new NetModelCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean started) {
                finishSuccessTask();
            }

            @Override
            public void onFail(String msg) {
                if (startupTaskListener != null) {
                    startupTaskListener.onTaskError(msg);
                }
                finishFailTask();
            }
        });
    }

    @Override
    protected int runTaskType() {
        return 1;
    }
}
