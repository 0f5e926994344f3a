/*
 * Runs the net service's startup call as a type 1 task; the Boolean answer is not read here, only
 * whether the call succeeded.
 */
package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.net.service.NetModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

/**
 * Starts the session with the server (startup): device id, tokens and channel package.
 */
public class CheckStartupTask extends ServiceCallTask<Boolean> {

    public CheckStartupTask(StartupTaskManager manager) {
        super("check_startup_task", manager);
    }

    /**
     * A failure shows the service's message on the splash and fails the task, via ServiceCallTask.
     */
    @Override
    protected void call(NetModelCallback<Boolean> callback) {
        ((NetModelService) ARouterUtils.convertServiceForUri("/net/service/NetModelService")).startup(mCompose, callback);
    }
}
