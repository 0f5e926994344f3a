/*
 * Asks the net service for the channel's api addresses at start, as a type 1 task whose answer is
 * ignored, so only success or failure counts.
 */
package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.net.service.NetModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

/**
 * Loads the api domains of the channel (queryApiAddr).
 */
public class CheckDomainTask extends ServiceCallTask<Object> {

    public CheckDomainTask(StartupTaskManager manager) {
        super("check_domain_task", manager);
    }

    /**
     * Shares its route path with CheckStartupTask.
     */
    @Override
    protected void call(NetModelCallback<Object> callback) {
        ((NetModelService) ARouterUtils.convertServiceForUri("/net/service/NetModelService")).queryApiAddr(mCompose, callback);
    }
}
