/*
 * Loads the app's patches through the hotfix service as a start-up step: the service is resolved
 * into a field, and its callback finishes the task as a success or a failure.
 */
package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.pelvitec.movie.commonservice.common.BizCallback;
import com.pelvitec.movie.commonservice.hotfix.service.HotfixBizService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.splash.mvp.presenter.base.HTask;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

/**
 * Loads the app's patches (the hotfix service).
 */
public class CheckHotfixTask extends HTask {

    /**
     * Set by resolveService; runTask calls it without a null check, so the lookup must come first.
     */
    private HotfixBizService mHotfixBizService;

    public CheckHotfixTask(StartupTaskManager manager) {
        super("hotfix_task", manager);
    }

    @Override
    protected void resolveService() {
        mHotfixBizService = (HotfixBizService) ARouterUtils.convertServiceForUri("/hotfix/service/HotfixBizServiceImpl");
    }

    @Override
    protected void runTask() {
        super.runTask();
        mHotfixBizService.loadHotfix(new BizCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                finishSuccessTask();
            }

            @Override
            public void onError(int code) {
                // The error code is dropped and, unlike ServiceCallTask, no message reaches the
                // splash.
                finishFailTask();
            }
        });
    }

    @Override
    protected boolean isNetTask() {
        return false;
    }

    /**
     * Reports true.
     */
    @Override
    protected boolean hasNeedStartup() {
        return true;
    }
}
