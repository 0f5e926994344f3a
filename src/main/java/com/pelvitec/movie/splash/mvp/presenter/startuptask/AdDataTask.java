package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.ad.service.ADModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.splash.mvp.presenter.base.HTask;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

/**
 * Loads the start-up ads and hands the splash ad to the launcher.
 */
public class AdDataTask extends HTask {

    private ADModelService mService;

    public AdDataTask(StartupTaskManager manager) {
        super("ad_data_task", manager);
    }

    @Override
    protected void resolveService() {
        mService = (ADModelService) ARouterUtils.convertServiceForUri("/ad/service/ADModelService");
    }

    @Override
    protected void runTask() {
        super.runTask();
        mService.loadAdData(mCompose, new NetModelCallback<PBootADs>() {
            @Override
            public void onSuccess(PBootADs ads) {
                if (startupTaskListener != null && ads != null) {
                    startupTaskListener.showSplashAD(ads);
                }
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
    protected boolean hasNeedStartup() {
        return true;
    }

    @Override
    protected int runTaskType() {
        return 1;
    }
}
