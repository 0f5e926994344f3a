package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.net.service.NetModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.splash.mvp.presenter.base.HTask;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

/**
 * Loads the api domains of the channel (queryApiAddr).
 */
public class CheckDomainTask extends HTask {

    private NetModelService mService;

    public CheckDomainTask(StartupTaskManager manager) {
        super("check_domain_task", manager);
    }

    @Override
    protected void resolveService() {
        mService = (NetModelService) ARouterUtils.convertServiceForUri("/net/service/NetModelService");
    }

    @Override
    protected void runTask() {
        super.runTask();
        mService.queryApiAddr(mCompose, new NetModelCallback() {
            @Override
            public void onSuccess(Object domains) {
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
