/*
 * Requests the notice selection through ADModelService during startup. The task succeeds when the
 * request succeeds, without reading the result object here. Otherwise it passes the error message
 * to the startup listener, if any, and fails.
 */
package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.pelvitec.movie.commonservice.ad.service.ADModelService;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.splash.mvp.presenter.base.HTask;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

/**
 * 公告信息
 */
public class NoticeTask extends HTask {

    private ADModelService mADModelService;

    public NoticeTask(StartupTaskManager manager) {
        super("notice_task", manager);
    }

    @Override
    protected void resolveService() {
        // mADModelService is null until this lookup runs; runTask calls it directly.
        mADModelService = (ADModelService) ARouterUtils.convertServiceForUri("/ad/service/ADModelService");
    }

    @Override
    protected void runTask() {
        super.runTask();
        mADModelService.loadSelectNotice(mCompose, new NetModelCallback() {
            @Override
            public void onSuccess(Object o) {
                // The result object is discarded; the callback only signals completion.
                finishSuccessTask();
            }

            @Override
            public void onFail(String msg) {
                // The listener is optional; finishFailTask runs either way.
                if (startupTaskListener != null) {
                    startupTaskListener.onTaskError(msg);
                }
                finishFailTask();
            }
        });
    }

    @Override
    protected boolean hasNeedStartup() {
        return true;
    }

    @Override
    public int runTaskType() {
        return 1;
    }
}
